/*
 * Holds one name and one phone number and answers lookups by numeric field type: 105 and 106 give
 * the name, 115 gives the number, and any other type gives nothing.
 */
package unnamed;

public class Contact {

    String name;

    String number;

    public Contact(String fieldName, String fieldNumber) {
        name = fieldName;
        number = fieldNumber;
    }

    /**
     * Returns 1 for the three handled types and 0 for all others.
     */
    public int getTypeFlag(int type) {
        switch (type) {
            case 105:
            case 106:
            case 115:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * index is ignored, so every index of a handled type returns the same single value.
     */
    public String getValueFor(int type, int index) {
        switch (type) {
            case 105:
            case 106:
                return name;
            case 115:
                return number;
            default:
                return null;
        }
    }

    public String[] getValuesFor(int type, int index) {
        switch (type) {
            case 105:
            case 106:
                return new String[]{name};
            case 115:
                return new String[]{number};
            default:
                return null;
        }
    }
}
