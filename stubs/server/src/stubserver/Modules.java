package stubserver;

import java.util.List;

/**
 * Every module's paths. Each module adds its own Paths class here.
 */
class Modules {
    static final List<Paths> ALL = List.of(
            new CommonPaths(),
            new UserPaths(),
            new UpdatePaths(),
            new MyPaths(),
            new MainPaths(),
            new PdfPaths(),
            new ServicePaths(),
            new ConnectionPaths(),
            new OrgPaths(),
            new CertPaths(),
            new PaymentPaths(),
            new InvoicePaths(),
            new SealPaths(),
            new ScanPaths());
}
