/*
 * Scopes a URI template can have, each paired with its string value.
 */
package com.torneno.uritemplates;

public enum UriTemplateScope {
    APPLICATION("application");

    private final String value;

    UriTemplateScope(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
