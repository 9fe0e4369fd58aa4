package unnamed;

import java.net.URLEncoder;
import java.util.Vector;

/**
 * Searches place names. A search pack is a folder or a pack file (*.pk, a ZIP file) holding
 * places.txt, one place a line:
 * <pre>
 * &lt;name&gt;(&lt;latitude&gt;;&lt;longitude&gt;)
 * </pre>
 * The pack "/net" is the online search: the map store's search?q=&lt;term&gt; answers in the same form.
 */
public class LocationIndex {
    /** The places of the pack whose names contain the term, ignoring case. */
    public static SearchResults search(String pack, String term) throws Exception {
        String text;
        // Any pack whose path starts with "/net" is searched online.
        if (pack.startsWith("/net")) {
            text = MapStore.getInstance().fetch("search?q=" + URLEncoder.encode(term, "UTF-8"));
        } else {
            LoadedFile file = FileLoader.load(TextUtil.ensureSlash(pack) + "places.txt", null, 10);
            if (file.isFailed()) {
                throw new Exception(TextUtil.format(Strings.errorOpenFile, new String[] { pack }));
            }
            text = new String(file.readAll(), "UTF-8");
        }
        // Both sides are lower-cased to ignore case; an empty term matches every line.
        String wanted = term.toLowerCase();
        Vector found = new Vector();
        // Removing CR makes CRLF files split cleanly; Integer.MAX_VALUE allows any number of
        // lines.
        String[] lines = TextUtil.split(text.replace("\r", ""), '\n', Integer.MAX_VALUE);
        for (int i = 0; i < lines.length; i++) {
            // lastIndexOf lets names hold '(': "Hill (north)(47.1;11.4)" splits before "(47.1".
            // Lines with no '(' or starting with one are skipped.
            int open = lines[i].lastIndexOf('(');
            if (open > 0 && lines[i].substring(0, open).toLowerCase().indexOf(wanted) >= 0) {
                // The coordinate part is kept as UTF-8 bytes, brackets included.
                found.addElement(new SearchResult(lines[i].substring(0, open).trim(), lines[i].substring(open).trim().getBytes("UTF-8")));
            }
        }
        return new SearchResults(found);
    }
}
