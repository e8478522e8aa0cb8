// Stand-in for the SDK's validation server, on a loopback port. Like a licence server it always
// refuses: every request is answered {"status":0}, so the app stays unvalidated. It counts the
// requests it gets.
package validation;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

public final class ValidationServer
{
  private final HttpServer server;
  public final AtomicInteger requests = new AtomicInteger();

  /** Port 0 picks a free one; baseUrl() tells the address. */
  public ValidationServer(int port) throws Exception
  {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/validate", exchange -> {
      requests.incrementAndGet();
      byte[] body = "{\"status\":0}".getBytes("UTF-8");
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
  }

  public String baseUrl()
  {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/validate";
  }

  public void stop()
  {
    server.stop(0);
  }
}
