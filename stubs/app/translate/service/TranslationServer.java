package app.translate.service;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the online translation service the app calls (the real one is reached through a
 * hidden URL template that is not decoded here). A small HTTP server on 127.0.0.1 that reads sl
 * (source language), tl (target language) and q (text) from the query or a form body and answers
 * with the nested JSON array the app parses: [[["translation","text",null,null,1]],null,"sl"].
 * It translates word by word from words.txt beside it and keeps unknown words.
 *
 * Start: {@code TranslationServer server = TranslationServer.start(0);} then
 * {@code AppUtils.translationTemplate = server.template();} ("##" source, "**" target, text
 * appended).
 */
public class TranslationServer {
    private final HttpServer server;
    private final List<String[]> rows = new ArrayList<>();
    private String[] header = new String[0];

    private TranslationServer(int port) throws IOException {
        loadWords();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1 on the given port (0: any free port) and starts answering. */
    public static TranslationServer start(int port) throws IOException {
        TranslationServer s = new TranslationServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URL template the app fills: "##" source, "**" target, then the encoded text. */
    public String template() {
        return "http://127.0.0.1:" + port() + "/translate?sl=##&tl=**&q=";
    }

    public void stop() {
        server.stop(0);
    }

    private void loadWords() throws IOException {
        InputStream in = TranslationServer.class.getResourceAsStream("words.txt");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (header.length == 0) header = line.split("\t");
                else rows.add(line.split("\t"));
            }
        }
    }

    private int column(String lang) {
        for (int i = 0; i < header.length; i++) {
            if (header[i].equalsIgnoreCase(lang)) return i;
        }
        return -1;
    }

    /** Word by word; a word in no row of the source column (any column if unknown) is kept. */
    public String translate(String sl, String tl, String text) {
        int from = column(sl);
        int to = column(tl);
        StringBuilder out = new StringBuilder();
        for (String token : text.trim().split("\\s+")) {
            String word = token.replaceAll("[.,!?;:]+$", "");
            String tail = token.substring(word.length());
            String found = word;
            for (String[] row : rows) {
                boolean match = false;
                for (int i = 0; i < row.length && !match; i++) {
                    match = (from < 0 || i == from) && row[i].equalsIgnoreCase(word);
                }
                if (match && to >= 0 && to < row.length) {
                    found = row[to];
                    break;
                }
            }
            if (out.length() > 0) out.append(' ');
            out.append(found).append(tail);
        }
        return out.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        parse(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        String sl = params.getOrDefault("sl", "auto");
        String q = params.getOrDefault("q", "");
        String reply = "[[[" + quote(translate(sl, params.getOrDefault("tl", ""), q)) + "," + quote(q)
                + ",null,null,1]],null," + quote(sl) + "]";
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String raw, Map<String, String> params) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static String quote(String s) {
        return new Gson().toJson(s);
    }
}
