/*
 * Wraps another SSLSocketFactory so that every socket it creates is limited to TLSv1.2. Each
 * createSocket overload forwards its arguments to the delegate and passes the result through
 * enableTls12. The cipher-suite queries return the delegate's answers unchanged. ApiClient
 * installs this factory only on API levels below 22.
 */
package app.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class Tls12SocketFactory extends SSLSocketFactory {

    public final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    public static final String[] TLS_VERSIONS = {"TLSv1.2"};

    /**
     * Only SSLSocket instances have their protocols changed; any other Socket passes through
     * untouched, and the same object is returned either way.
     */
    public final Socket enableTls12(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_VERSIONS);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress inetAddrLocalHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(host, port, inetAddrLocalHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return enableTls12(delegate.createSocket(address, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress inetAddrLocalHost, int localPort) throws IOException {
        return enableTls12(delegate.createSocket(address, port, inetAddrLocalHost, localPort));
    }

    /**
     * This overload layers TLS over an already connected socket, and autoClose decides whether
     * closing the TLS socket also closes s.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls12(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
