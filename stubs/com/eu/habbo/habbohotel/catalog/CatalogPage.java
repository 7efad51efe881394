// Emulator stand-in: a page is its items by id.
package com.eu.habbo.habbohotel.catalog;

import java.util.HashMap;

public class CatalogPage extends HashMap<Integer, CatalogItem> {
    public CatalogItem getCatalogItem(int id) { return get(id); }
}
