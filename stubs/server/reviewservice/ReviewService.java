// Stand-in for the review web service (services.asmx) that the app posts its SOAP 1.1 envelopes to.
package reviewservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stores each AddNewReview or AddNewInstalledAppStatsRecord record it is sent and answers with the
 * record's number; any other action, or a body that is not such an envelope, gets a SOAP fault.
 */
public class ReviewService {
	static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String WEB = "http://tempuri.org/";
	static final List<String> ACTIONS = Arrays.asList("AddNewReview", "AddNewInstalledAppStatsRecord");
	/** Each stored record: the action, the Content-Type header and the action's fields by name. */
	public final List<Map<String, String>> records = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private final HttpServer server;

	public ReviewService() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/services.asmx", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Points this JVM's HTTP proxy at the service, so the app's own address reaches it. */
	public void pointProxyHere() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
		action = action.startsWith(WEB) ? action.substring(WEB.length()) : "";
		Map<String, String> record = new LinkedHashMap<String, String>();
		try {
			if (!ACTIONS.contains(action))
				throw new IllegalArgumentException("Unknown SOAPAction");
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
			NodeList calls = envelope.getElementsByTagNameNS(WEB, action);
			if (!SOAP.equals(envelope.getNamespaceURI()) || calls.getLength() != 1)
				throw new IllegalArgumentException("No " + action + " in a SOAP envelope");
			record.put("action", action);
			record.put("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
			for (Node n = calls.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element)
					record.put(n.getLocalName(), n.getTextContent());
			}
		} catch (Exception e) {
			answer(exchange, 500, "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
					+ String.valueOf(e.getMessage()).replace("&", "&amp;").replace("<", "&lt;") + "</faultstring></soap:Fault>");
			return;
		}
		int number;
		synchronized (records) {
			records.add(record);
			number = records.size();
		}
		System.out.println("review service stored record " + number + ": " + record);
		answer(exchange, 200, "<" + action + "Response xmlns='" + WEB + "'><" + action + "Result>" + number
				+ "</" + action + "Result></" + action + "Response>");
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = ("<?xml version='1.0' encoding='utf-8'?><soap:Envelope xmlns:soap='" + SOAP + "'><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
