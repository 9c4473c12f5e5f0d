/*
 * ServidorStub: a small working replacement of the taxi service's HTTP API for the tests and the
 * start example. On http://127.0.0.1:PORT/webTest/ it serves only the endpoints the app calls and
 * works on its own state in memory: passengers, addresses, rides (status and ride record change as
 * events arrive), coupons, taxis, acknowledged pushes, registered push ids. dados.json beside it
 * gives the UF list, the brand configuration, the app keys (user_id) it knows, coupons, the first
 * taxis and the polling interval. A bad request gets {"success": false, "errors": [...]}.
 * Run alone: java ... ServidorStub <port>.
 */
package br.com.selraren.passenger.drivermachine.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Query and form body merge into one parameter map, body keys overriding query keys, and responder
 * dispatches on the path after /webTest/ while holding the instance lock the test helpers also
 * take. Validation helpers throw Erro, which tratar turns into a success-false body with HTTP 200,
 * or 400 for GCM; an unknown path gives 404, any other runtime exception 500. Passengers,
 * addresses, rides and taxis share one id counter, so the first id is 1001. A ride starts at P and
 * only alterarStatus moves it onward; registro S sets F, E or P sets E, and rejeitarFinalizacao
 * returns F to E.
 */
public class ServidorStub {

    private static final Map<String, String> REGISTROS = Map.of("C", "O taxista chegou ao local",
            "A", "O taxista está nos arredores", "E", "O taxista marcou que você entrou",
            "P", "Você entrou no táxi", "S", "Corrida finalizada");
    private static final Map<String, String> MENSAGENS = Map.of("P", "Procurando um táxi",
            "A", "Seu táxi está a caminho", "E", "Corrida em andamento", "F", "Corrida finalizada",
            "C", "Corrida cancelada", "N", "Nenhum táxi disponível");

    private final Gson gson = new Gson();
    private final JsonObject dados;
    private final HttpServer http;
    private int ultimoId = 1000;
    private final Map<String, JsonObject> passageiros = new LinkedHashMap<>();
    private final Map<String, JsonObject> enderecos = new HashMap<>();
    private final Map<String, Corrida> corridas = new HashMap<>();
    private final Map<String, Double> cupons = new HashMap<>();
    private final Set<String> cuponsResgatados = new HashSet<>();
    private final Map<String, double[]> taxis = new LinkedHashMap<>();
    private final List<String> pushRecebidos = new ArrayList<>();
    private final Set<String> registrosGcm = new HashSet<>();

    private static class Corrida {
        String id, clienteId, taxistaId, status, registro;
        JsonObject solicitacao;
    }

    private static class Erro extends RuntimeException {
        final List<String> erros;

        Erro(List<String> erros) {
            this.erros = erros;
        }
    }

    private ServidorStub(int porta) throws IOException {
        dados = JsonParser.parseReader(new InputStreamReader(
                ServidorStub.class.getResourceAsStream("dados.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        dados.getAsJsonObject("cupons").entrySet().forEach(c -> cupons.put(c.getKey(), c.getValue().getAsDouble()));
        dados.getAsJsonArray("taxis").forEach(t -> adicionarTaxi(
                t.getAsJsonObject().get("lat").getAsDouble(), t.getAsJsonObject().get("lng").getAsDouble()));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        http.createContext("/webTest/", this::tratar);
        http.start();
    }

    public static ServidorStub iniciar(int porta) {
        try {
            return new ServidorStub(porta);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("ServidorStub at " + iniciar(Integer.parseInt(args[0])).getUrl());
    }

    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/webTest/";
    }

    public void parar() {
        http.stop(0);
    }

    // ---- for tests and the start: seed state, drive a ride, look at what arrived ----

    public synchronized String adicionarTaxi(double lat, double lng) {
        String id = novoId();
        taxis.put(id, new double[] {lat, lng});
        return id;
    }

    public synchronized void adicionarCupom(String codigo, double valor) {
        cupons.put(codigo, valor);
    }

    public synchronized String novaSolicitacao(String clienteId) {
        JsonObject s = new JsonObject();
        s.addProperty("cliente_id", clienteId);
        return nova(s).id;
    }

    /** Sets a ride's status (StatusSolicitacaoEnum code) and, when not null, its taxi. */
    public synchronized void alterarStatus(String solicitacaoId, String status, String taxistaId) {
        Corrida c = corridas.get(solicitacaoId);
        c.status = status;
        if (taxistaId != null) {
            c.taxistaId = taxistaId;
        }
    }

    public synchronized List<String> getPushRecebidos() {
        return new ArrayList<>(pushRecebidos);
    }

    public synchronized Set<String> getRegistrosGcm() {
        return new HashSet<>(registrosGcm);
    }

    private void tratar(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String corpo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String par : ((q == null ? "" : q) + "&" + corpo).split("&")) {
            int i = par.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(par.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String caminho = ex.getRequestURI().getPath().substring("/webTest/".length());
        int status = 200;
        String resposta;
        try {
            Object r;
            synchronized (this) {
                r = responder(caminho, p);
            }
            resposta = r instanceof String ? (String) r : gson.toJson(r);
        } catch (Erro e) {
            resposta = gson.toJson(Map.of("success", false, "errors", e.erros));
            status = caminho.equals("GCM") ? 400 : 200;
        } catch (RuntimeException e) {
            resposta = e.toString();
            status = e instanceof UnsupportedOperationException ? 404 : 500;
        }
        byte[] b = resposta.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private Object responder(String caminho, Map<String, String> p) {
        switch (caminho) {
            case "GCM":
                obrigatorios(p, "regId");
                registrosGcm.add(p.get("regId"));
                return "OK";
            case "passageiro/cadastro": {
                obrigatorios(p, "op", "user_id", "cliente");
                JsonObject cliente = json(p.get("cliente"));
                boolean novo = p.get("op").equals("incluir");
                exigir(novo || p.get("op").equals("alterar") && passageiros.containsKey(texto(cliente, "id")),
                        "Operação inválida ou passageiro não encontrado");
                if (novo) {
                    cliente.addProperty("id", novoId());
                }
                passageiros.put(texto(cliente, "id"), cliente);
                return ok(cliente);
            }
            case "passageiro/tokenAtivacao": {
                obrigatorios(p, "user_id", "login");
                JsonObject cliente = passageiros.values().stream()
                        .filter(c -> p.get("login").equals(texto(c, "email"))).findFirst()
                        .orElseThrow(() -> erro("Passageiro não encontrado: " + p.get("login")));
                JsonObject r = cliente.deepCopy();
                r.addProperty("mensagem", "Código de ativação enviado para " + p.get("login"));
                return ok(r);
            }
            case "endereco": {
                obrigatorios(p, "user_id", "endereco");
                JsonObject e = json(p.get("endereco"));
                boolean novo = vazio(texto(e, "id"));
                exigir(novo || enderecos.containsKey(texto(e, "id")), "Endereço não encontrado: " + texto(e, "id"));
                if (novo) {
                    e.addProperty("id", novoId());
                }
                enderecos.put(texto(e, "id"), e);
                return ok(e);
            }
            case "uf":
                return ok(dados.get("ufs"));
            case "solicitacao20/nova": {
                obrigatorios(p, "user_id", "solicitacao");
                JsonObject s = json(p.get("solicitacao"));
                exigir(!vazio(texto(s, "cliente_id")), "Campo obrigatório: solicitacao.cliente_id");
                return ok(detalhes(nova(s)));
            }
            case "solicitacao/novaBaseadaExistente":
                obrigatorios(p, "user_id", "id", "cliente_id");
                return ok(detalhes(nova(corrida(p.get("id"), p.get("cliente_id")).solicitacao.deepCopy())));
            case "solicitacao/registroCorrida": {
                obrigatorios(p, "user_id", "id", "registro");
                Corrida c = corrida(p.get("id"), p.get("cliente_id"));
                exigir(p.containsKey("taxista_id") ? p.get("taxista_id").equals(c.taxistaId) : p.containsKey("cliente_id"),
                        "Corrida de outro taxista, ou sem cliente nem taxista");
                exigir(REGISTROS.containsKey(p.get("registro")), "Registro inválido: " + p.get("registro"));
                exigir(c.status.matches("[AE]"), "A corrida não está em andamento");
                c.registro = p.get("registro");
                c.status = c.registro.equals("S") ? "F" : c.registro.matches("[EP]") ? "E" : c.status;
                return ok(detalhes(c));
            }
            case "solicitacao/rejeitarFinalizacao": {
                obrigatorios(p, "user_id", "solicitacao");
                Corrida c = corrida(texto(json(p.get("solicitacao")), "id"), null);
                exigir(c.status.equals("F"), "A corrida não foi finalizada");
                c.status = "E";
                return ok(detalhes(c));
            }
            case "solicitacao20/resgatarCupom": {
                obrigatorios(p, "user_id", "codigo_cupom");
                String codigo = p.get("codigo_cupom");
                exigir(cupons.containsKey(codigo), "Cupom inválido: " + codigo);
                exigir(cuponsResgatados.add(codigo), "Cupom já resgatado: " + codigo);
                return ok(Map.of("codigo_cupom", codigo, "valor", cupons.get(codigo)));
            }
            case "taxi/posicao": {
                obrigatorios(p, "user_id", "taxista_id");
                exigir(taxis.containsKey(p.get("taxista_id")), "Taxista não encontrado: " + p.get("taxista_id"));
                return ok(taxi(p.get("taxista_id"), p));
            }
            case "taxi/proximos": {
                obrigatorios(p, "user_id", "lat", "lng");
                if (!chaveConhecida(p.get("user_id"))) {
                    return Map.of("success", false, "force_logout", true,
                            "message", "Sua sessão foi encerrada. Entre novamente.");
                }
                List<Map<String, Object>> lista = new ArrayList<>();
                taxis.keySet().forEach(id -> lista.add(taxi(id, p)));
                lista.removeIf(t -> (Double) t.get("distancia") > dados.get("raio_km").getAsDouble());
                lista.sort(Comparator.comparing(t -> (Double) t.get("distancia")));
                return ok(lista);
            }
            case "solicitacao/detalhesCorridaCliente":
                obrigatorios(p, "cliente_id", "id");
                return ok(detalhes(corrida(p.get("id"), p.get("cliente_id"))));
            case "push/notificarRecebimento":
                obrigatorios(p, "push_id");
                pushRecebidos.add(p.get("push_id"));
                return ok(null);
            case "bandeira/configuracao":
                obrigatorios(p, "user_id");
                exigir(chaveConhecida(p.get("user_id")), "Aplicativo desconhecido: " + p.get("user_id"));
                return ok(dados.get("bandeira"));
            default:
                throw new UnsupportedOperationException(caminho);
        }
    }

    private String novoId() {
        return String.valueOf(++ultimoId);
    }

    private Corrida nova(JsonObject solicitacao) {
        Corrida c = new Corrida();
        c.id = novoId();
        c.clienteId = texto(solicitacao, "cliente_id");
        c.status = "P";
        c.solicitacao = solicitacao;
        corridas.put(c.id, c);
        return c;
    }

    /** The ride with this id, which must belong to clienteId when that is given. */
    private Corrida corrida(String id, String clienteId) {
        Corrida c = corridas.get(id);
        exigir(c != null && (clienteId == null || clienteId.equals(c.clienteId)), "Solicitação não encontrada: " + id);
        return c;
    }

    private Map<String, Object> detalhes(Corrida c) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", c.id);
        d.put("status", c.status);
        d.put("mensagem_cliente", MENSAGENS.get(c.status));
        d.put("tempo_atualizacao", dados.get("tempo_atualizacao"));
        if (c.registro != null) {
            d.put("registro_corrida", Map.of("registro", c.registro, "nome", REGISTROS.get(c.registro)));
        }
        return d;
    }

    private Map<String, Object> taxi(String id, Map<String, String> p) {
        double[] t = taxis.get(id);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("taxista_id", id);
        r.put("lat", t[0]);
        r.put("lng", t[1]);
        if (p.containsKey("lat") && p.containsKey("lng")) { // km, flat-earth approximation
            double dy = (Double.parseDouble(p.get("lat")) - t[0]) * 110.57;
            double dx = (Double.parseDouble(p.get("lng")) - t[1]) * 111.32 * Math.cos(Math.toRadians(t[0]));
            r.put("distancia", Math.hypot(dx, dy));
        }
        return r;
    }

    private boolean chaveConhecida(String userId) {
        return dados.getAsJsonArray("chaves_app").contains(new JsonPrimitive(userId));
    }

    private static Map<String, Object> ok(Object response) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", true);
        r.put("response", response);
        return r;
    }

    private static void exigir(boolean condicao, String erro) {
        if (!condicao) {
            throw erro(erro);
        }
    }

    private static Erro erro(String texto) {
        return new Erro(List.of(texto));
    }

    private static void obrigatorios(Map<String, String> p, String... nomes) {
        List<String> faltam = new ArrayList<>();
        for (String n : nomes) {
            if (vazio(p.get(n))) {
                faltam.add("Campo obrigatório: " + n);
            }
        }
        if (!faltam.isEmpty()) {
            throw new Erro(faltam);
        }
    }

    private static JsonObject json(String texto) {
        try {
            return JsonParser.parseString(texto).getAsJsonObject();
        } catch (RuntimeException e) {
            throw erro("JSON inválido: " + texto);
        }
    }

    private static String texto(JsonObject o, String nome) {
        JsonElement e = o.get(nome);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean vazio(String s) {
        return s == null || s.trim().isEmpty();
    }
}
