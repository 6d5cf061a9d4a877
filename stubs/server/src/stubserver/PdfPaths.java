package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The document templates the organization screens link to, under zbapp/announcement/: the PDF a
 * screen previews (authorisation letter, manager change certificate) and the Word file it shares.
 * The server holds them by name in PdfState.files, where a test may put its own; by default each
 * PDF has two blank A4 pages and each share file is a line of RTF (which Word opens as .doc).
 * <p>
 * Modules.ALL lists these paths before ServicePaths, whose "zbapp/announcement/" pages would
 * otherwise answer them.
 */
public class PdfPaths implements Paths {
    private static final String PREFIX = "zbapp/announcement/";

    /** The templates by file name. */
    public static class PdfState {
        public final Map<String, byte[]> files = new ConcurrentHashMap<>(Map.of(
                "letterOfAuthorization.pdf", pdf(2),
                "letterauthfile.doc", rtf("Letter of authorization"),
                "managerchange.pdf", pdf(2),
                "managerchangesharefile.doc", rtf("Manager change certificate")));
    }

    @Override
    public void register(StubServer server) {
        for (String name : new PdfState().files.keySet()) {
            server.raw(PREFIX + name, (rest, exchange) -> {
                byte[] bytes = server.state().part(PdfState.class).files.get(name);
                if (bytes == null) {
                    StubServer.send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    StubServer.send(exchange, 200, name.endsWith(".pdf") ? "application/pdf" : "application/msword", bytes);
                }
            });
        }
    }

    /** A PDF of blank A4 pages: catalog, page tree, pages and the cross-reference table. */
    public static byte[] pdf(int pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(3 + i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        for (int i = 0; i < pages; i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] rtf(String text) {
        return ("{\\rtf1\\ansi " + text + "\\par}").getBytes(StandardCharsets.US_ASCII);
    }
}
