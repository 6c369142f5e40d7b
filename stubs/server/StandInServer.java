/*
 * Stand-in for the two servers the app talks to, neither of which can be had here: the PTD API
 * (food diary entries) and the Nutritionix v2 API (food suggestions and search). One small HTTP
 * server on this machine that serves exactly the calls the app makes: it stores, replaces and
 * deletes entries from the requests it gets (in memory, printing each change), and answers
 * suggestions and searches from a small food table by the query.
 *
 * Run: java stubs/server/StandInServer.java [PORT]   (JDK only; PORT defaults to 8080)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

  /** The thumbnail Nutritionix gives a food it has no photo of */
  static final String NO_PHOTO = "https://d2eawub7utcl6.cloudfront.net/images/nix-apple-grey.png";

  record Food(String name, String brand, double qty, String unit, boolean hasPhoto) {}

  static final List<Food> FOODS = List.of(
      new Food("apple", null, 1, "medium", true),
      new Food("apple pie", null, 1, "slice", true),
      new Food("banana", null, 1, "medium", true),
      new Food("brown rice", null, 1, "cup", false),
      new Food("chicken breast", null, 4, "oz", true),
      new Food("oatmeal", null, 0.5, "cup", false),
      new Food("apple juice", "Tropicana", 8, "fl oz", true),
      new Food("rolled oats", "Quaker", 0.5, "cup", true),
      new Food("protein bar", "Quest", 1, "bar", false));

  record Entry(int trainer, int client, String date, String name, String description,
      String foodItems, int photoSize) {}

  static final Map<Integer, Entry> ENTRIES = new TreeMap<>();
  static int nextId = 1;

  static final Pattern ENTRIES_PATH =
      Pattern.compile("/trainers/(\\d+)/clients/(\\d+)/food-diary/([^/]+)/entries(?:/(\\d+))?");
  static final Pattern DELETE_PATH =
      Pattern.compile("/trainers/(\\d+)/clients/(\\d+)/food-diary/entries/(\\d+)");

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", exchange -> {
      try {
        handle(exchange);
      } catch (RuntimeException e) {
        send(exchange, 400, "{\"error\":" + json(String.valueOf(e.getMessage())) + "}");
      }
    });
    server.start();
    System.out.println("Stand-in PTD and Nutritionix server on http://localhost:" + port + "/");
  }

  /**
   * Nutritionix refuses calls that lack its x-app-id and x-app-key headers; this stub reads no
   * headers but Host and Content-Type and answers every call.
   */
  static synchronized void handle(HttpExchange exchange) throws IOException {
    String method = exchange.getRequestMethod();
    String path = exchange.getRequestURI().getPath();
    Matcher entries = ENTRIES_PATH.matcher(path);
    Matcher delete = DELETE_PATH.matcher(path);
    // The real nutrients call parses the query as natural language and returns nutrient values per
    // food; this stub only returns table foods whose name or brand contains the query, with no
    // nutrient fields.
    if (method.equals("POST") && path.equals("/natural/nutrients")) {
      String query = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      send(exchange, 200, "{\"foods\":" + foods(exchange, query, false) + "}");
    } else if (method.equals("GET") && path.equals("/search/instant")) {
      String query = form(exchange.getRequestURI().getRawQuery());
      send(exchange, 200, "{\"common\":" + foods(exchange, query, false)
          + ",\"branded\":" + foods(exchange, query, true) + "}");
    } else if (entries.matches() && method.equals(entries.group(4) == null ? "POST" : "PUT")) {
      Map<String, byte[]> parts = parts(exchange);
      int trainer = Integer.parseInt(entries.group(1));
      int client = Integer.parseInt(entries.group(2));
      boolean edit = entries.group(4) != null;
      int id = edit ? Integer.parseInt(entries.group(4)) : nextId;
      Entry old = ENTRIES.get(id);
      if (edit && !owned(old, trainer, client)) {
        send(exchange, 404, "{\"error\":\"no entry " + id + "\"}");
        return;
      }
      byte[] photo = parts.get("food_diary_photo");
      Entry entry = new Entry(trainer, client, entries.group(3), text(parts, "name"),
          text(parts, "description"), text(parts, "food_items"),
          photo != null ? photo.length : edit ? old.photoSize() : 0);
      ENTRIES.put(id, entry);
      nextId += edit ? 0 : 1;
      System.out.println((edit ? "edited " : "added ") + id + ": " + entry);
      send(exchange, 200, "{\"id\":" + id + "}");
    } else if (delete.matches() && method.equals("DELETE")) {
      int id = Integer.parseInt(delete.group(3));
      if (!owned(ENTRIES.get(id), Integer.parseInt(delete.group(1)), Integer.parseInt(delete.group(2)))) {
        send(exchange, 404, "{\"error\":\"no entry " + id + "\"}");
        return;
      }
      System.out.println("deleted " + id + ": " + ENTRIES.remove(id));
      send(exchange, 200, "{\"id\":" + id + "}");
    } else {
      send(exchange, 404, "{\"error\":\"no such call\"}");
    }
  }

  static boolean owned(Entry entry, int trainer, int client) {
    return entry != null && entry.trainer() == trainer && entry.client() == client;
  }

  /** The foods of the table, common or branded, whose name or brand holds the query, as JSON */
  static String foods(HttpExchange exchange, String query, boolean branded) {
    String host = exchange.getRequestHeaders().getFirst("Host");
    List<String> found = new ArrayList<>();
    for (Food food : FOODS) {
      String words = (food.name() + " " + Objects.toString(food.brand(), "")).toLowerCase(Locale.ROOT);
      if ((food.brand() != null) == branded && !query.isBlank()
          && words.contains(query.trim().toLowerCase(Locale.ROOT))) {
        String thumb = food.hasPhoto()
            ? "http://" + host + "/thumbs/" + food.name().replace(' ', '_') + ".jpg" : NO_PHOTO;
        found.add("{\"food_name\":" + json(food.name())
            + (branded ? ",\"brand_name\":" + json(food.brand()) : "")
            + ",\"serving_qty\":" + food.qty() + ",\"serving_unit\":" + json(food.unit())
            + ",\"photo\":{\"thumb\":" + json(thumb) + "}}");
      }
    }
    return "[" + String.join(",", found) + "]";
  }

  /** The query field of a form or a URL query */
  static String form(String encoded) {
    for (String field : (encoded == null ? "" : encoded).split("&")) {
      if (field.startsWith("query=")) {
        return URLDecoder.decode(field.substring(6), StandardCharsets.UTF_8);
      }
    }
    return "";
  }

  /** The parts of a multipart/form-data request, by name */
  static Map<String, byte[]> parts(HttpExchange exchange) throws IOException {
    String type = exchange.getRequestHeaders().getFirst("Content-Type");
    String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
    Map<String, byte[]> parts = new HashMap<>();
    for (String part : body.split(Pattern.quote(boundary))) {
      int headersEnd = part.indexOf("\r\n\r\n");
      Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
      if (headersEnd >= 0 && name.find() && name.start() < headersEnd) {
        parts.put(name.group(1),
            part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
      }
    }
    return parts;
  }

  static String text(Map<String, byte[]> parts, String name) {
    if (!parts.containsKey(name)) {
      throw new IllegalArgumentException("no " + name + " part");
    }
    return new String(parts.get(name), StandardCharsets.UTF_8);
  }

  static String json(String text) {
    return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

  static void send(HttpExchange exchange, int status, String json) throws IOException {
    byte[] body = json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }
}
