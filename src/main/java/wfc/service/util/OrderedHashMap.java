package wfc.service.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps the order in which its keys were first put (putting a key again keeps its
 * place), and reads its entries by that position.
 */
public class OrderedHashMap<K, V> extends LinkedHashMap<K, V> {

    public OrderedHashMap() {
        super();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        if (m != null) {
            super.putAll(m);
        }
    }

    public K getKey(int index) {
        return new ArrayList<>(keySet()).get(index);
    }

    public V getValue(int index) {
        return new ArrayList<>(values()).get(index);
    }
}
