/*
 * Saves a ChoiceGroup's checked state in Config under a key and restores it. encodeSelection
 * writes one flag per item when any item is checked, and otherwise the selected index;
 * applySelection reads that string back. Config errors are printed, not thrown.
 */
package unnamed;

public class SelectionStore {
    
    public static int indexOf(ChoiceGroup aChoiceGroup, String value) {
        int count = aChoiceGroup.getCount();
        for (int i = 0; i < count; i++) {
            if (aChoiceGroup.getItemText(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public static void saveSelection(ChoiceGroup aChoiceGroup, String key) {
        // An empty group encodes to null, and nothing is stored.
        String selection = encodeSelection(aChoiceGroup);
        if (selection != null) {
            try {
                Config.getInstance().set(key, selection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadSelection(ChoiceGroup aChoiceGroup, String key) {
        try {
            String selection = Config.getInstance().get(key);
            if (selection != null) {
                applySelection(aChoiceGroup, selection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Format: 'F' followed by one '1'/'0' per item, or 'I' followed by the selected index.
    public static void applySelection(ChoiceGroup choiceGroup, String encoded) {
        // Shorter strings, such as a lone F or I, are ignored.
        if (encoded.length() >= 2) {
            char type = encoded.charAt(0);
            if (type == 'F') {
                if (choiceGroup.getCount() > 0) {
                    // Items beyond the stored flags stay unchecked, and flags beyond the item
                    // count are dropped. F101 on four items gives true, false, true, false.
                    boolean[] states = new boolean[choiceGroup.getCount()];
                    for (int i = 1; i < encoded.length(); i++) {
                        int index = i - 1;
                        if (index < choiceGroup.getCount()) {
                            states[index] = encoded.charAt(i) == '1';
                        }
                    }
                    choiceGroup.setCheckedStates(states);
                }
            } else if (type == 'I') {
                // TextUtil.parseInt decides how a non-numeric suffix is handled.
                choiceGroup.setItemChecked(TextUtil.parseInt(encoded.substring(1)), true);
            }
        }
    }

    public static String encodeSelection(ChoiceGroup choiceGroup) {
        String result = null;
        if (choiceGroup.getCount() > 0) {
            boolean[] states = new boolean[choiceGroup.getCount()];
            // A positive return picks the flag form: three items with only the second checked give
            // F010.
            int checked = choiceGroup.readCheckedStates(states);
            StringBuffer encoded = new StringBuffer();
            if (checked > 0) {
                encoded.append('F');
                for (int i = 0; i < choiceGroup.getCount(); i++) {
                    encoded.append(states[i] ? '1' : '0');
                }
            } else {
                // Otherwise the selected index is stored, as I2, or as I-1 when getSelectedIndex
                // returns -1.
                encoded.append("I" + choiceGroup.getSelectedIndex());
            }
            result = encoded.toString();
        }
        return result;
    }
}
