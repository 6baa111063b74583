// Stand-in for the public current-weather server that WeatherUpdateService asks (no registry serves
// it, and it can't be reached from here). A small HTTP server on this machine's loopback address that
// answers GET /data/2.5/weather?lat=..&lon=..&units=metric in the shape of that server's answer, with
// the readings it was given for that place (latitude and longitude to two decimals). A place with no
// reading gets 404; units other than metric get 400, since readings are kept in degrees Celsius.
//
// By hand: java -cp target/classes com.priteren.futurus.interactive.watchface.weather.WeatherStandInServer
//     PORT LAT LON TEMP TEMP_MAX TEMP_MIN SUNRISE SUNSET ICON
// (temperatures in °C, sunrise and sunset in unix seconds, icon a code such as 01d); it prints its
// base address, to be stored as the "weather_server" preference in the "weather" preferences.
package com.priteren.futurus.interactive.watchface.weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WeatherStandInServer {

    private final HttpServer server;
    private final Map<String, String> readings = new ConcurrentHashMap<>();

    private WeatherStandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on the loopback address; port 0 takes any free port. */
    public static WeatherStandInServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final WeatherStandInServer standIn = new WeatherStandInServer(httpServer);
        httpServer.createContext("/data/2.5/weather", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                standIn.answer(exchange);
            }
        });
        httpServer.start();
        return standIn;
    }

    /**
     * The current weather at a place: temperatures in °C, sunrise and sunset in unix seconds, icon
     * a condition code such as "01d". Replaces any earlier reading for that place.
     */
    public void setReading(double lat, double lon, double temp, double tempMax, double tempMin,
                           long sunrise, long sunset, String icon) {
        readings.put(place(lat, lon), String.format(Locale.US,
                "{\"coord\":{\"lon\":%s,\"lat\":%s},\"weather\":[{\"icon\":\"%s\"}],"
                        + "\"main\":{\"temp\":%s,\"temp_min\":%s,\"temp_max\":%s},"
                        + "\"sys\":{\"sunrise\":%d,\"sunset\":%d},\"cod\":200}",
                lon, lat, icon, temp, tempMin, tempMax, sunrise, sunset));
    }

    /** The address to store as the "weather_server" preference, for example http://127.0.0.1:8080. */
    public String getBaseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        // No API key is asked for here; the real server answers 401 when appid is missing.
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        int status;
        String body;
        // Only metric is accepted here; the real server also answers standard (kelvin, its default
        // when units is absent) and imperial.
        if (!"metric".equals(query.get("units"))) {
            status = 400;
            body = "{\"cod\":\"400\",\"message\":\"readings are kept in metric units only\"}";
        } else {
            String reading = null;
            try {
                reading = readings.get(place(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon"))));
            } catch (NullPointerException | NumberFormatException e) {
                // no usable place: answered as not found
            }
            status = reading != null ? 200 : 404;
            body = reading != null ? reading : "{\"cod\":\"404\",\"message\":\"no reading for this place\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String place(double lat, double lon) {
        return String.format(Locale.US, "%.2f,%.2f", lat, lon);
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 9) {
            System.err.println("usage: WeatherStandInServer PORT LAT LON TEMP TEMP_MAX TEMP_MIN SUNRISE SUNSET ICON");
            System.exit(2);
        }
        WeatherStandInServer standIn = start(Integer.parseInt(args[0]));
        standIn.setReading(Double.parseDouble(args[1]), Double.parseDouble(args[2]),
                Double.parseDouble(args[3]), Double.parseDouble(args[4]), Double.parseDouble(args[5]),
                Long.parseLong(args[6]), Long.parseLong(args[7]), args[8]);
        System.out.println(standIn.getBaseUrl());
    }
}
