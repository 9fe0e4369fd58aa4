package unnamed;

/**
 * A product of the store: what it unlocks (its content key), its store id (title), texts, link,
 * area and region, and, once known, its licence and price.
 */
public class Product {
    final ContentKey key;
    /** The store's product id, matched against PriceInfo.id; null for a heading. */
    public String title;
    public String name;
    public String description;
    public String url;
    public BoundingBox2 area;
    public byte[] regionKey;
    /** The product code; a bought licence is stored under its hash. */
    public String code;
    public LicenseInfo license;
    public PriceInfo price;

    public Product(ContentKey key, String title, String name, String description, String url, BoundingBox2 area, ContentKey regionKey) {
        this.key = key;
        this.title = title;
        this.name = name;
        this.description = description;
        this.url = url;
        this.area = area;
        this.regionKey = regionKey == null ? null : regionKey.data;
        // code starts as the store id, so keyFor(false) hashes the title until code is changed.
        this.code = title;
    }

    /** The key under which a found licence is filed: its content id in hexadecimal. */
    public static Object keyOf(LicenseInfo license) {
        // Hexadecimal, like keyFor, so equal bytes give equal strings and both kinds of key
        // compare directly.
        return TextUtil.toHex(license.getRawBytes());
    }

    /** The licence key of this product: its content key, or else the hash of its code. */
    public Object keyFor(boolean byContent) {
        // Null when asked by content and there is no content key; a null code is hashed as the
        // empty string.
        return byContent ? (key == null ? null : TextUtil.toHex(key.data)) : TextUtil.toHex(TextUtil.hash(code == null ? "" : code));
    }

    public Image getImage() {
        return Images.loadImage("logo.png");
    }

    public String getDisplayName() {
        // Name alone when the description is null or empty; otherwise "Alps" and "Topo" give
        // "Alps\nTopo".
        return description == null || description.length() == 0 ? name : name + "\n" + description;
    }
}
