/*
 * Serves module fragments to a view pager in the order they were added, keeping a list of items
 * plus a map from module type to pager position. addModule ignores a type already present, so a
 * type's list index and its mapped position stay equal; getItem and getCount read the list, and
 * getPosition reads the map.
 */
package com.pelviria.meseemsapp.modules.main.main.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelviria.meseemsapp.modules.main.main.model.ModuleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomNavigationAdapter extends FragmentStatePagerAdapter {

    private final List<ModuleItem> itemModules = new ArrayList<>();
    private final Map<Integer, Integer> moduleIndexMap = new HashMap<>();

    public BottomNavigationAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return itemModules.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return itemModules.size();
    }

    /**
     * Only valid for a type already added: HashMap.get returns null otherwise, and unboxing null
     * to int throws NullPointerException.
     */
    public int getPosition(int type) {
        return moduleIndexMap.get(type);
    }

    public void addModule(ModuleItem newItem) {
        if (!isModuleInitialized(newItem.getType())) {
            itemModules.add(newItem);
            // The map size before insertion equals the new item's list index; adding FEED then
            // LOYALTY maps type 0 to position 0 and type 2 to position 1.
            moduleIndexMap.put(newItem.getType(), moduleIndexMap.size());
        }
    }

    public boolean isModuleInitialized(@NavigationModuleType int type) {
        // Linear scan of the list, which agrees with the map's keys because addModule updates both
        // together.
        for (ModuleItem moduleItem : itemModules) {
            if (moduleItem.getType() == type) {
                return true;
            }
        }
        return false;
    }
}
