// Stand-in for the receipt platform, which loads this plug-in and is not part of this project.
package kd.ebg.egf.common.framework.communication;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;

import com.google.common.io.ByteStreams;

/** One request a connection: written in GBK, the output shut, the reply read to the end of the stream. */
public class ConnectionFactory {
    private static final Charset GBK = Charset.forName("GBK");

    private String host;

    private int port;

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(String port) {
        this.port = Integer.parseInt(port);
    }

    public String send(String request) throws IOException {
        try (Socket socket = new Socket(host, port)) {
            socket.getOutputStream().write(request.getBytes(GBK));
            socket.shutdownOutput();
            return new String(ByteStreams.toByteArray(socket.getInputStream()), GBK);
        }
    }
}
