// Stand-in for the TW pay server that the SDK's HttpAsyncTask talks to (a server that can't be had):
// a small JDK HTTP server on this machine that keeps what it is sent and answers from that. Each op
// is a path, POST <sync url>/<op> (the shipped twpay.xml's sync url is http://127.0.0.1:8090/twpay);
// a form body for the ops MobilePayerImpl sends as a map, plain text otherwise. Ops: 3 records, 8 config sync, 11 storage set, 12 storage get, 13 session check,
// 15 redeem, 16 twpay version, 17 twpay download. It holds no signing key: a twpay file (17) is
// taken unsigned by the client's no-signature path, but a config sync (8) answers nothing the client
// accepts. Storage entries are kept per the appId of the request's head. Run: see README ("TW pay server").
package twpay.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;

public class TwPayServer {
	/** The storage key MobilePayerImpl encrypts set/get values with (3DES, the client's format). */
	public static final String STORAGE_KEY = "<3DES_KEY_PLACEHOLDER_24>";
	/** The DES key of the client's record uploads (its Des format). */
	public static final String RECORD_KEY = "tWoFf1iN";

	private final HttpServer http;
	private final String storageKey;
	private String verifyCode;
	private final Map<String, String> storage = new HashMap<String, String>();
	private final Map<String, Integer> redeems = new HashMap<String, Integer>();
	private final TreeMap<Integer, String> twpays = new TreeMap<Integer, String>();
	private final List<String> records = new ArrayList<String>();
	private final List<String> sessionChecks = new ArrayList<String>();

	/** Starts on 127.0.0.1:port (0: a free port); verifyCode is the app's VERIFYCODE setting. */
	public TwPayServer(int port, String storageKey, String verifyCode) throws IOException {
		this.storageKey = storageKey;
		this.verifyCode = verifyCode;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/twpay/", this::handle);
		http.start();
	}

	public static TwPayServer start(String verifyCode) throws IOException {
		return new TwPayServer(0, STORAGE_KEY, verifyCode);
	}

	/** The address as the pay config's sync url (or the property tw.server.url) takes it. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/twpay";
	}

	public void stop() {
		http.stop(0);
	}

	/** The app's VERIFYCODE setting, which session checks are verified with. */
	public synchronized void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public synchronized void addRedeemCode(String code, int times) {
		redeems.put(code, times);
	}

	/** Holds a twpay file (the text the client stores and parses) as the given version. */
	public synchronized void putTwpay(int version, String fileText) {
		twpays.put(version, fileText);
	}

	/** Each uploaded record as JSON, in order. */
	public synchronized List<String> records() {
		return new ArrayList<String>(records);
	}

	/** userId and "ok" or "bad" of each session check, in order. */
	public synchronized List<String> sessionChecks() {
		return new ArrayList<String>(sessionChecks);
	}

	private void handle(HttpExchange ex) throws IOException {
		String answer;
		try {
			int op = Integer.parseInt(ex.getRequestURI().getPath().substring("/twpay/".length()));
			String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
			answer = answer(op, body, ex.getRequestHeaders().getFirst("head"));
		} catch (Exception e) {
			answer = null;
		}
		byte[] out = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private synchronized String answer(int op, String body, String head) throws Exception {
		Map<String, String> form = parseForm(body);
		switch (op) {
		case 3: { // pay and init records: Des text of {"op":"200301", ..., "records":[...]}
			JsonObject upload = new Gson().fromJson(decryptDes(body.trim()), JsonObject.class);
			for (JsonElement record : upload.getAsJsonArray("records")) {
				records.add(record.toString());
			}
			return "0000";
		}
		case 8: // config sync: this stand-in holds no signing key
			return "";
		case 11: { // storage set: data is 3DES of {"key":..,"data":..}
			JsonObject model = new Gson().fromJson(decrypt3des(form.get("data"), storageKey), JsonObject.class);
			String key = entry(head, model.get("key").getAsString());
			String value = model.get("data").getAsString();
			String held = storage.get(key);
			if (held != null && !held.equals(value)) {
				return returnModel("0000", encrypt3des(held, storageKey));
			}
			storage.put(key, value);
			return returnModel("0000", "");
		}
		case 12: { // storage get
			String held = storage.get(entry(head, form.get("key")));
			return returnModel("0000", held == null ? "" : encrypt3des(held, storageKey));
		}
		case 13: { // session check
			String expected = md5(form.get("appId") + form.get("userId") + form.get("sessionCheckId") + verifyCode);
			boolean ok = expected.equalsIgnoreCase(form.get("verifyCode"));
			sessionChecks.add(form.get("userId") + " " + (ok ? "ok" : "bad"));
			JsonObject result = new JsonObject();
			result.addProperty("resultCode", ok ? "0000" : "0001");
			result.addProperty("userId", form.get("userId"));
			return result.toString();
		}
		case 15: { // redeem an activity code
			String code = form.get("activityCode");
			Integer left = redeems.get(code);
			JsonObject result = new JsonObject();
			if (left == null) {
				result.addProperty("resultCode", "0051");
			} else if (left <= 0) {
				result.addProperty("resultCode", "0052");
			} else {
				redeems.put(code, left - 1);
				result.addProperty("resultCode", "0000");
				result.addProperty("activityCode", code);
				result.addProperty("redeemsLeft", left - 1);
			}
			return result.toString();
		}
		case 16: // newest twpay version held
			return twpays.isEmpty() ? "0" : String.valueOf(twpays.lastKey());
		case 17: // the twpay file of the asked version
			return twpays.get(Integer.valueOf(body.trim()));
		default:
			return null;
		}
	}

	/** The storage entry of a key: one app's keys are not another's. */
	private static String entry(String head, String key) {
		return new Gson().fromJson(head, JsonObject.class).get("appId").getAsString() + "/" + key;
	}

	private static String returnModel(String code, String content) {
		JsonObject model = new JsonObject();
		model.addProperty("code", code);
		model.addProperty("content", content);
		return model.toString();
	}

	private static Map<String, String> parseForm(String body) throws Exception {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key.getBytes("UTF-8"))));
		return cipher;
	}

	static String encrypt3des(String text, String key) throws Exception {
		return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes("UTF-8")));
	}

	static String decrypt3des(String text, String key) throws Exception {
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(text)), "UTF-8");
	}

	private static String decryptDes(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(RECORD_KEY.getBytes("UTF-8"))));
		return new String(cipher.doFinal(Base64.getDecoder().decode(text)), "UTF-8");
	}

	private static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	/**
	 * java twpay.server.TwPayServer [--port N] [--verify-code V] [--code CODE=TIMES]... [--twpay VERSION=FILE]...
	 */
	public static void main(String[] args) throws Exception {
		int port = 8090;
		String verify = "";
		Map<String, Integer> codes = new HashMap<String, Integer>();
		Map<Integer, String> files = new HashMap<Integer, String>();
		for (int i = 0; i + 1 < args.length; i += 2) {
			String[] kv = args[i + 1].split("=", 2);
			if (args[i].equals("--port")) {
				port = Integer.parseInt(args[i + 1]);
			} else if (args[i].equals("--verify-code")) {
				verify = args[i + 1];
			} else if (args[i].equals("--code")) {
				codes.put(kv[0], Integer.valueOf(kv[1]));
			} else if (args[i].equals("--twpay")) {
				files.put(Integer.valueOf(kv[0]), new String(Files.readAllBytes(Paths.get(kv[1])), StandardCharsets.UTF_8));
			}
		}
		TwPayServer server = new TwPayServer(port, STORAGE_KEY, verify);
		for (Map.Entry<String, Integer> e : codes.entrySet()) {
			server.addRedeemCode(e.getKey(), e.getValue());
		}
		for (Map.Entry<Integer, String> e : files.entrySet()) {
			server.putTwpay(e.getKey(), e.getValue());
		}
		System.out.println("TW pay server at " + server.url());
	}
}
