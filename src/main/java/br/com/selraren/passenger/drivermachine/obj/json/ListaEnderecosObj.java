/*
 * Models a list of EnderecoJson address records received in response, together with a process-wide
 * copy of such a list in the static staticResponse. setStaticResponse stores that shared array and
 * getStaticResponse reads it; while nothing is stored, getStaticResponse calls
 * EnderecoUtil.setMeusEnderecos and returns an empty array. Each EnderecoJson is filled either
 * from an EnderecoObj or by splitting a comma-separated formatted address. It then builds display
 * strings from endereco, bairro and a nested Cidade with its UF.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;
import br.com.selraren.passenger.drivermachine.obj.telas.EnderecoObj;
import br.com.selraren.passenger.drivermachine.util.EnderecoUtil;
import br.com.selraren.passenger.drivermachine.util.Util;

import com.crashlytics.android.Crashlytics;

import java.io.Serializable;

public class ListaEnderecosObj extends DefaultObj {
    private static final long serialVersionUID = -791962282054831955L;
    /**
     * Static, so one array is shared by all instances and is never written by Java serialization;
     * it is null until setStaticResponse runs.
     */
    private static EnderecoJson[] staticResponse;
    /**
     * Transient, so Java serialization skips user_id and cliente_id; they hold values only in
     * memory.
     */
    private transient String user_id;
    private transient String cliente_id;

    private EnderecoJson[] response;

    /**
     * Returns the shared array, not a copy. While nothing is stored, it calls
     * EnderecoUtil.setMeusEnderecos and returns a new empty array on that same call, so callers
     * get length 0, never null. Passing null to setStaticResponse brings back this path.
     */
    public static EnderecoJson[] getStaticResponse(Context context) {
        if (staticResponse == null) {
            EnderecoUtil.setMeusEnderecos(context);

            return new EnderecoJson[0];
        }

        return staticResponse;
    }

    public static void setStaticResponse(EnderecoJson[] staticResponse) {
        ListaEnderecosObj.staticResponse = staticResponse;
    }

    public ListaEnderecosObj(String user_id, String cliente_id) {
        this.user_id = user_id;
        this.cliente_id = cliente_id;
    }
    public ListaEnderecosObj() {
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCliente_id() {
        return cliente_id;
    }

    public void setCliente_id(String cliente_id) {
        this.cliente_id = cliente_id;
    }

    public EnderecoJson[] getResponse() {
        return response;
    }

    public void setResponse(EnderecoJson[] response) {
        this.response = response;
    }

    /**
     * Static nested, so it needs no ListaEnderecosObj. lat and lng are boxed and may be null;
     * distancia is primitive and reads 0 until set. A city may be held as a Cidade or as the flat
     * nome_cidade and nome_uf pair.
     */
    public static class EnderecoJson implements Serializable {
        private static final long serialVersionUID = 5833458587578808086L;
        private String cliente_id;
        private String apelido;
        private String id;
        private String endereco;
        private String complemento;
        private String cep;
        private String bairro;
        private Cidade cidade;
        private String pais;
        private Double lat;
        private Double lng;
        private String placeId;
        private double distancia;
        private String nome_cidade;
        private String nome_uf;

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public double getDistancia() {
            return distancia;
        }

        public void setDistancia(double distancia) {
            this.distancia = distancia;
        }

        public String getCliente_id() {
            return cliente_id;
        }

        public void setCliente_id(String cliente_id) {
            this.cliente_id = cliente_id;
        }

        /**
         * Returns null, not the stored text, whenever Util.ehVazio(apelido) is true.
         */
        public String getApelido() {
            if (Util.ehVazio(apelido)) {
                return null;
            }

            return apelido;
        }

        public void setApelido(String apelido) {
            this.apelido = apelido;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEndereco() {
            return endereco;
        }

        public void setEndereco(String endereco) {
            this.endereco = endereco;
        }

        public String getComplemento() {
            return complemento;
        }

        public void setComplemento(String complemento) {
            this.complemento = complemento;
        }

        /**
         * Reads back the stored cep through Util.apenasAlfanumericos, so the result can differ
         * from what setCep stored.
         */
        public String getCep() {
            return Util.apenasAlfanumericos(cep);
        }

        public void setCep(String cep) {
            this.cep = cep;
        }

        public String getBairro() {
            return bairro;
        }

        public void setBairro(String bairro) {
            this.bairro = bairro;
        }

        public String getPais() {
            return pais;
        }

        public void setPais(String pais) {
            this.pais = pais;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public Cidade getCidade() {
            return cidade;
        }

        public void setCidade(Cidade cidade) {
            this.cidade = cidade;
        }

        /**
         * Splits on commas and picks a layout by piece count, with pieces counted from 0. Six
         * pieces: the first is dropped and the rest is read as five. Five pieces: endereco,
         * bairro, city-state, cep, pais. Four pieces: the first is dropped only when the first
         * comma is before index 3, and the rest is then read as three. Three pieces: city-state,
         * cep, pais when piece 1 is 9 characters with '-' at index 5, otherwise endereco, bairro,
         * city. Any other count, or input for which Util.ehVazio is true, changes nothing.
         */
        @SuppressWarnings("ConstantConditions")
        public void normalizarEnderecoPlaces(String formattedAddress) {
            if (Util.ehVazio(formattedAddress)) {
                return;
            }

            String[] addressComponents = formattedAddress.split(",");
            if (addressComponents.length == 6) {
                formattedAddress = formattedAddress.substring(formattedAddress.indexOf(",") + 1);
                addressComponents = formattedAddress.split(",");
            }
            if (addressComponents.length == 5) {
                try {
                    // Example: 'Rua A, 100 - Centro, Cidade - SP, 13000-000, Brasil' gives
                    // endereco 'Rua A, 100' (the whole text up to its first '-'), bairro 'Centro',
                    // city 'Cidade' with sigla 'SP', cep '13000-000' and pais 'Brasil'.
                    String[] subComponent = formattedAddress.split("-");
                    String endereco = subComponent[0].trim();
                    setEndereco(endereco);

                    subComponent = addressComponents[1].split("-");
                    String bairro = subComponent[subComponent.length - 1].trim();
                    setBairro(bairro);

                    subComponent = addressComponents[2].split("-");

                    Cidade cidade = new Cidade();
                    cidade.setNome_cidade(subComponent[0].trim());


                    UF uf = new UF();
                    // If piece 2 has no '-', this index throws. The catch then keeps endereco and
                    // bairro but never sets cidade, cep or pais.
                    uf.setSigla(subComponent[1].trim());
                    cidade.setUf(uf);

                    setCidade(cidade);

                    String cep = addressComponents[3].trim();
                    setCep(cep);

                    String pais = addressComponents[4].trim();
                    setPais(pais);
                } catch (Exception e) {
                    // Address in an unexpected format: keep whatever was filled so far
                }
            } else {
                if (addressComponents.length == 4) {
                    // A comma before index 3 means a first piece of at most two characters;
                    // otherwise the four pieces stay and nothing below matches.
                    if (formattedAddress.indexOf(",") < 3) {
                        formattedAddress = formattedAddress.substring(formattedAddress.indexOf(",") + 1).trim();
                        addressComponents = formattedAddress.split(",");
                    }
                }
                if (addressComponents.length == 3) {
                    try {
                        // Matches a cep shaped like '13000-000'. Piece 0 must then be 'city -
                        // state', or subComponent[1] throws before any setter runs and nothing is
                        // set.
                        if (addressComponents[1].trim().length() == 9 && addressComponents[1].trim().indexOf("-") == 5) {
                            String[] subComponent = addressComponents[0].split("-");
                            Cidade cidade = new Cidade();
                            cidade.setNome_cidade(subComponent[0].trim());
                            UF uf = new UF();
                            uf.setSigla(subComponent[1].trim());
                            cidade.setUf(uf);
                            setCidade(cidade);

                            setCep(addressComponents[1].trim());

                            String pais = addressComponents[2].trim();
                            setPais(pais);
                        } else {
                            // No cep here: cidade gets only a name from piece 2, so its UF is
                            // null. getEnderecoMaiorParaVisualizar then falls back to the short
                            // form unless nome_cidade is set.
                            String[] subComponent = formattedAddress.split("-");
                            String endereco = subComponent[0].trim();
                            setEndereco(endereco);

                            subComponent = addressComponents[1].split("-");
                            String bairro = subComponent[subComponent.length - 1].trim();
                            setBairro(bairro);

                            Cidade cidade = new Cidade();
                            cidade.setNome_cidade(addressComponents[2].trim());
                            setCidade(cidade);
                        }
                    } catch (Exception e) {
                        // Address in an unexpected format: keep whatever was filled so far
                    }
                }
            }
        }

        /**
         * Copies in order; if any call throws, it is logged to Crashlytics and the later fields
         * stay as they were. id, cliente_id, placeId, distancia, nome_cidade and nome_uf are not
         * copied.
         */
        public void preencherFromEnderecoObj(EnderecoObj obj) {
            try {
                setCep(obj.getCep());
                setBairro(obj.getBairro());

                Cidade cidade = new Cidade();
                cidade.setNome_cidade(obj.getCidade());

                UF uf = new UF();
                uf.setSigla(obj.getUf());
                cidade.setUf(uf);

                setCidade(cidade);
                setLng(obj.getLng());
                setLat(obj.getLat());
                setApelido(obj.getApelido());
                setComplemento(obj.getComplemento());
                setEndereco(obj.getEndereco());
                setPais(obj.getPais());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * E.g. 'Rua A' and 'Centro' give 'Rua A - Centro'; a null part appears as the text 'null'.
         */
        public String getEnderecoParaVisualizar() {
            return getEndereco() + " - " + getBairro();
        }

        /**
         * Uses nome_cidade and nome_uf when Util.ehVazio(nome_cidade) is false, else the nested
         * Cidade and UF. A null cidade or uf throws there, and the short getEnderecoParaVisualizar
         * form is returned instead.
         */
        public String getEnderecoMaiorParaVisualizar() {
            try {
                if (!Util.ehVazio(getNomeCidade())) {
                    return getEndereco() + " - " + getBairro() + ", " + getNomeCidade() + " - " + getNomeUf();
                } else {
                    return getEndereco() + " - " + getBairro() + ", " + getCidade().getNome_cidade() + " - " + getCidade().getUf().getSigla();
                }
            } catch (Exception e) {
                return getEnderecoParaVisualizar();
            }
        }

        public String getNomeCidade() {
            return nome_cidade;
        }

        public void setNomeCidade(String nome_cidade) {
            this.nome_cidade = nome_cidade;
        }

        public void setNomeUf(String nome_uf) {
            this.nome_uf = nome_uf;
        }

        public String getNomeUf() {
            return nome_uf;
        }
    }

    public static class Cidade implements Serializable {
        private static final long serialVersionUID = -9003466043981939099L;
        private String id;
        private String nome_cidade;
        private UF uf;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNome_cidade() {
            return nome_cidade;
        }

        public void setNome_cidade(String nome_cidade) {
            this.nome_cidade = nome_cidade;
        }

        public UF getUf() {
            return uf;
        }

        public void setUf(UF uf) {
            this.uf = uf;
        }
    }

    /**
     * The parsing and copy methods above fill only sigla; id, nome and fuso_horario stay null
     * unless set elsewhere.
     */
    public static class UF implements Serializable {

        private static final long serialVersionUID = 2322416639635123335L;
        private String id;
        private String sigla;
        private String nome;
        private String fuso_horario;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSigla() {
            return sigla;
        }

        public void setSigla(String sigla) {
            this.sigla = sigla;
        }

        public String getNome() {
            return nome;
        }

        public void setNome(String nome) {
            this.nome = nome;
        }

        public String getFuso_horario() {
            return fuso_horario;
        }

        public void setFuso_horario(String fuso_horario) {
            this.fuso_horario = fuso_horario;
        }

    }
}
