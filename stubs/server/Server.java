/*
 * Replacement for the app's web server (contas-server.example and paybill-server.example), which
 * cannot be reached from here. It answers the PHP scripts the app calls, all GET, from storage kept
 * in memory per device code (idcodigo) while it runs; outrosapps.php is answered from
 * outrosapps.json beside this file.
 *
 * Start:  cd stubs/server && java Server.java [port]     (port 443 by default, on 127.0.0.1)
 * At start keytool makes run/keystore.p12, a certificate for both names, and run/truststore.p12
 * (password "changeit"), which the tests trust; stubs/hosts maps both names to 127.0.0.1.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
    static final String PASSWORD = "changeit";
    static final String[] BILL = {"vencimento", "codigoboleto", "valor", "titulo"};
    static final String[] PAID = {"vencimento", "codigoboleto", "valor", "titulo", "datapagamento"};

    /** idcodigo -> id -> bill; one store for bills to pay, one for paid bills. */
    final Map<String, Map<Integer, Map<String, String>>> toPay = new HashMap<>();
    final Map<String, Map<Integer, Map<String, String>>> paid = new HashMap<>();
    int nextId = 1;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        Server server = new Server();
        https.createContext("/", server::handle);
        https.start();
        System.out.println("Server on https://127.0.0.1:" + port);
    }

    static SSLContext sslContext() throws Exception {
        File keystore = new File("run/keystore.p12");
        if (!keystore.exists()) {
            new File("run").mkdirs();
            keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=contas-server.example", "-ext", "SAN=dns:contas-server.example,dns:paybill-server.example",
                    "-keystore", "run/keystore.p12", "-storetype", "PKCS12", "-storepass", PASSWORD);
            keytool("-exportcert", "-alias", "server", "-keystore", "run/keystore.p12", "-storepass", PASSWORD,
                    "-file", "run/server.crt");
            keytool("-importcert", "-noprompt", "-alias", "server", "-file", "run/server.crt",
                    "-keystore", "run/truststore.p12", "-storetype", "PKCS12", "-storepass", PASSWORD);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = System.getProperty("java.home") + "/bin/keytool";
        System.arraycopy(args, 0, command, 1, args.length);
        if (new ProcessBuilder(command).inheritIO().start().waitFor() != 0) {
            throw new IllegalStateException("keytool failed: " + String.join(" ", args));
        }
    }

    void handle(HttpExchange exchange) {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String script = path.substring(path.lastIndexOf('/') + 1);
            String answer;
            int status = 200;
            if (script.equals("outrosapps.php")) {
                answer = Files.readString(Path.of("outrosapps.json")).replace("\n", "");
            } else {
                answer = answer(script, query(exchange.getRequestURI().getRawQuery()));
                if (answer == null) {
                    status = 404;
                    answer = "doesn't exist";
                }
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The answer to a bills script, or null for a script that is not known. */
    synchronized String answer(String script, Map<String, String> params) {
        String device = params.get("idcodigo");
        switch (script) {
            case "contasapagar.php": return insert(toPay, device, params, BILL);
            case "contaspagas.php": return insert(paid, device, params, PAID);
            case "recuperardadosapagar.php": return list(toPay, device, BILL);
            case "recuperardadospagos.php": return list(paid, device, PAID);
            case "somaapagar.php": return sum(toPay, device);
            case "somapagos.php": return sum(paid, device);
            case "apagardecontasapagar.php": return delete(toPay, device, params.get("id"));
            case "apagardecontaspagos.php": return delete(paid, device, params.get("id"));
            default: return null;
        }
    }

    String insert(Map<String, Map<Integer, Map<String, String>>> store, String device, Map<String, String> params,
                  String[] fields) {
        if (device == null || device.isEmpty()) {
            return "error254";
        }
        Map<String, String> bill = new LinkedHashMap<>();
        for (String field : fields) {
            String value = params.get(field);
            if (value == null || value.isEmpty()) {
                return "error254";
            }
            bill.put(field, value);
        }
        try {
            new BigDecimal(bill.get("valor"));
            Long.parseLong(bill.get("vencimento"));
            if (bill.containsKey("datapagamento")) {
                Long.parseLong(bill.get("datapagamento"));
            }
        } catch (NumberFormatException e) {
            return "error254";
        }
        store.computeIfAbsent(device, d -> new LinkedHashMap<>()).put(nextId++, bill);
        return "OKAY";
    }

    static String list(Map<String, Map<Integer, Map<String, String>>> store, String device, String[] fields) {
        if (device == null || device.isEmpty()) {
            return "error254";
        }
        StringBuilder json = new StringBuilder("[");
        for (Map.Entry<Integer, Map<String, String>> bill : store.getOrDefault(device, Map.of()).entrySet()) {
            json.append(json.length() > 1 ? "," : "").append("{\"id\":").append(bill.getKey());
            for (String field : fields) {
                json.append(",\"").append(field).append("\":\"").append(escape(bill.getValue().get(field))).append('"');
            }
            json.append('}');
        }
        return json.append(']').toString();
    }

    static String sum(Map<String, Map<Integer, Map<String, String>>> store, String device) {
        if (device == null || device.isEmpty()) {
            return "error254";
        }
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, String> bill : store.getOrDefault(device, Map.of()).values()) {
            total = total.add(new BigDecimal(bill.get("valor")));
        }
        return total.toPlainString();
    }

    static String delete(Map<String, Map<Integer, Map<String, String>>> store, String device, String id) {
        try {
            Map<Integer, Map<String, String>> bills = store.get(device);
            if (bills != null && bills.remove(Integer.parseInt(id)) != null) {
                return "OKAY";
            }
        } catch (NumberFormatException e) {
            return "error254";
        }
        return "doesn't exist";
    }

    static String escape(String value) {
        StringBuilder out = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
