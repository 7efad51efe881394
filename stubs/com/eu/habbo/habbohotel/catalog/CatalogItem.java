// Emulator stand-in.
package com.eu.habbo.habbohotel.catalog;

public class CatalogItem {
    public String name;

    public CatalogItem(String name) { this.name = name; }
}
