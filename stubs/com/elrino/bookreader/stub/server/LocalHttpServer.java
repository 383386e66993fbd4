// Base of the two small replacement servers (DriveServer, DropboxServer): a plain HTTP/1.1 server
// on 127.0.0.1 and a free port that serves files of one local folder. One request per connection;
// header names are sent exactly as written (the Dropbox SDK looks up a lower-case one).
package com.elrino.bookreader.stub.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * start must run before url, which reads the listening socket's port, and close closes that
 * socket, ending the accept loop, and shuts the workers down. The accept loop runs on a daemon
 * worker and hands each connection to serve, which parses the request line, the decoded path and
 * query, lower-cased header names and a body framed by Content-Length or chunked encoding, calls
 * the subclass's handle, and writes the reply with Content-Length and Connection: close. A
 * RuntimeException from handle becomes a 500 reply with the exception text; other failures end the
 * connection without a reply.
 */
public abstract class LocalHttpServer implements AutoCloseable {
  protected final File folder;
  private ServerSocket socket;
  private ExecutorService workers;

  protected LocalHttpServer(File folder) {
    this.folder = folder;
  }

  /** Starts listening on 127.0.0.1 and a free port (see url()). */
  public synchronized void start() throws IOException {
    socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    workers = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, getClass().getSimpleName());
      t.setDaemon(true);
      return t;
    });
    workers.execute(() -> {
      while (!socket.isClosed()) {
        try {
          Socket client = socket.accept();
          workers.execute(() -> serve(client));
        } catch (IOException closed) {
          return;
        }
      }
    });
  }

  /** "http://127.0.0.1:PORT" */
  public String url() {
    return "http://127.0.0.1:" + socket.getLocalPort();
  }

  @Override
  public synchronized void close() throws IOException {
    if (socket == null) return;
    socket.close();
    workers.shutdownNow();
  }

  /** For the command line: serves until the process is stopped, printing the URL. */
  protected static void serveUntilStopped(LocalHttpServer server) throws Exception {
    server.start();
    System.out.println(server.getClass().getSimpleName() + " serving " + server.folder + " at " + server.url());
    Thread.currentThread().join();
  }

  protected abstract Response handle(Request request) throws IOException;

  private void serve(Socket client) {
    try (Socket c = client) {
      InputStream in = c.getInputStream();
      String[] line = readLine(in).split(" ");
      if (line.length < 3) return;
      Request request = new Request();
      request.method = line[0];
      String target = line[1];
      int q = target.indexOf('?');
      request.path = URLDecoder.decode((q < 0 ? target : target.substring(0, q)).replace("+", "%2B"), "UTF-8");
      if (q >= 0) {
        for (String pair : target.substring(q + 1).split("&")) {
          int eq = pair.indexOf('=');
          if (pair.isEmpty()) continue;
          request.query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
              eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
      }
      for (String h = readLine(in); !h.isEmpty(); h = readLine(in)) {
        int colon = h.indexOf(':');
        request.headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
      }
      request.body = readBody(in, request.headers);
      Response response;
      try {
        response = handle(request);
      } catch (RuntimeException e) {
        response = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
      }
      OutputStream out = c.getOutputStream();
      StringBuilder head = new StringBuilder("HTTP/1.1 ").append(response.status).append(' ')
          .append(response.status < 300 ? "OK" : "Error").append("\r\n");
      for (Map.Entry<String, String> h : response.headers.entrySet()) {
        head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
      }
      head.append("Content-Length: ").append(response.body.length).append("\r\nConnection: close\r\n\r\n");
      out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
      if (!"HEAD".equals(request.method)) out.write(response.body);
      out.flush();
    } catch (IOException | RuntimeException ignored) {
      // the client went away
    }
  }

  private static String readLine(InputStream in) throws IOException {
    ByteArrayOutputStream line = new ByteArrayOutputStream();
    for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
      if (b != '\r') line.write(b);
    }
    return line.toString("ISO-8859-1");
  }

  private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
      for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
          size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
        copy(in, body, size);
        readLine(in);
      }
      for (String trailer = readLine(in); !trailer.isEmpty(); trailer = readLine(in)) { }
    } else if (headers.containsKey("content-length")) {
      copy(in, body, Long.parseLong(headers.get("content-length")));
    }
    return body.toByteArray();
  }

  private static void copy(InputStream in, ByteArrayOutputStream out, long count) throws IOException {
    byte[] buffer = new byte[8192];
    while (count > 0) {
      int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
      if (n < 0) throw new IOException("body cut short");
      out.write(buffer, 0, n);
      count -= n;
    }
  }

  /** The bearer token of the request, or null. */
  protected static String bearer(Request request) {
    String auth = request.headers.get("authorization");
    return auth != null && auth.startsWith("Bearer ") && auth.length() > 7 ? auth.substring(7).trim() : null;
  }

  protected static final class Request {
    public String method;
    public String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public byte[] body;
  }

  protected static final class Response {
    final int status;
    final Map<String, String> headers = new LinkedHashMap<>();
    final byte[] body;

    public Response(int status, String contentType, byte[] body) {
      this.status = status;
      this.body = body;
      if (contentType != null) headers.put("Content-Type", contentType);
    }

    public Response header(String name, String value) {
      headers.put(name, value);
      return this;
    }
  }
}
