// Stand-in for the bank's front-end, which is not part of this project: it answers the plug-in's
// XML queries and file requests from a folder of receipt files named account_yyyyMMdd_receiptNo_amount.ext.
package bankfront;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.UnaryOperator;

import com.google.common.io.ByteStreams;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Document;
import org.jdom2.Element;

public class CbhbFrontStub {
    private static final Charset GBK = Charset.forName("GBK");

    private final Path receipts;

    private final Path downloads;

    public CbhbFrontStub(Path receipts, Path downloads) {
        this.receipts = receipts;
        this.downloads = downloads;
    }

    /** Arguments: receipt folder, download folder, XML port, file port. */
    public static void main(String[] args) throws Exception {
        CbhbFrontStub front = new CbhbFrontStub(Paths.get(args[0]), Paths.get(args[1]));
        front.listen(Integer.parseInt(args[2]), front::answerXml);
        front.listen(Integer.parseInt(args[3]), front::answerFile);
        Thread.currentThread().join();
    }

    /** Listens on this machine (a free port for 0) and answers one request a connection; returns the port. */
    public int listen(int port, UnaryOperator<String> answer) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    String request = new String(ByteStreams.toByteArray(socket.getInputStream()), GBK);
                    socket.getOutputStream().write(answer.apply(request).getBytes(GBK));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return server.getLocalPort();
    }

    public String answerXml(String request) {
        Element query = JDomUtils.str2DocGBK(request).getRootElement();
        Element in = query.getChild("body");
        String transCode = query.getChild("head").getChildText("TransCode");
        Element CBHB = new Element("CBHB");
        Element head = JDomUtils.addChild(CBHB, "head");
        Element body = JDomUtils.addChild(CBHB, "body");
        String code = "000000";
        String info = "";
        if ("EDSQ01".equals(transCode)) {
            Element list = JDomUtils.addChild(body, "PrintTaskList");
            for (String[] receipt : receipts()) {
                boolean account = receipt[0].equals(in.getChildText("PayErAccNo")) || receipt[0].equals(in.getChildText("PayEeAccNo"));
                if (account && receipt[1].compareTo(in.getChildText("BeginDate")) >= 0 && receipt[1].compareTo(in.getChildText("EndDate")) <= 0) {
                    Element record = JDomUtils.addChild(list, "Record");
                    JDomUtils.addChild(record, "PrintTaskId", receipt[2]);
                    JDomUtils.addChild(record, "Amount", receipt[3]);
                    JDomUtils.addChild(record, "Vouch_Type", receipt[4]);
                }
            }
        } else if ("EDSQ02".equals(transCode)) {
            code = "E10001";
            info = "no such print task";
            for (String[] receipt : receipts()) {
                if (receipt[2].equals(in.getChildText("PRINTTASKID"))) {
                    code = "000000";
                    info = "";
                    JDomUtils.addChild(body, "HLOGN", receipt[2]);
                    JDomUtils.addChild(body, "PDFUrl", receipt[5]);
                }
            }
        } else {
            code = "E10000";
            info = "unknown transaction code " + transCode;
        }
        JDomUtils.addChild(head, "RespondCode", code);
        JDomUtils.addChild(head, "RespondInfo", info);
        return JDomUtils.doc2StrGBK(new Document(CBHB));
    }

    /** Each file as account, date, receipt number, amount, extension and its whole name. */
    private String[][] receipts() {
        File[] files = receipts.toFile().listFiles();
        String[][] parsed = new String[files.length][];
        for (int i = 0; i < files.length; i++) {
            String name = files[i].getName();
            int dot = name.lastIndexOf('.');
            String[] parts = name.substring(0, dot).split("_");
            parsed[i] = new String[] {parts[0], parts[1], parts[2], parts[3], name.substring(dot + 1), name};
        }
        return parsed;
    }

    /** FILED3, the name's length in 4 digits, the name: copies the file into the download folder. */
    public String answerFile(String request) {
        String name = request.substring(10, 10 + Integer.parseInt(request.substring(6, 10)));
        Path file = receipts.resolve(name);
        if (!Files.isRegularFile(file)) {
            return "FILED3E20001";
        }
        try {
            Files.copy(file, downloads.resolve(name), StandardCopyOption.REPLACE_EXISTING);
            return "FILED3000000";
        } catch (IOException e) {
            return "FILED3999999";
        }
    }
}
