/*
 * Holds a response array of TaxistaFavoritoJson records. Each record carries an id, an avaliacao
 * with its observacao and date-time strings, and a nested Taxista, which in turn may carry a
 * RelacionamentoCliente. user_id and cliente_id are transient and live only in memory. All three
 * record types are non-static inner classes, so each instance is tied to an enclosing
 * ListaTaxistasFavoritosObj.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

public class ListaTaxistasFavoritosObj extends DefaultObj {
    private static final long serialVersionUID = -3498739503733109998L;
    /**
     * Transient: skipped by Java serialization, so these two values exist only in the instance
     * that set them.
     */
    private transient String user_id;
    private transient String cliente_id;

    private TaxistaFavoritoJson[] response;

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


    public TaxistaFavoritoJson[] getResponse() {
        return response;
    }


    public void setResponse(TaxistaFavoritoJson[] response) {
        this.response = response;
    }


    /**
     * Non-static inner class: constructing one needs an enclosing ListaTaxistasFavoritosObj
     * instance, and the object keeps a reference to it. avaliacao and data_hora_avaliacao are kept
     * as raw strings, with no parsing here.
     */
    public class TaxistaFavoritoJson implements Serializable {
        private static final long serialVersionUID = -4792653795272094961L;

        private String id;
        private String avaliacao;
        private String observacao_avaliacao;
        private String data_hora_avaliacao;
        private Taxista taxista;

        public String getAvaliacao() {
            return avaliacao;
        }

        public void setAvaliacao(String avaliacao) {
            this.avaliacao = avaliacao;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getObservacao_avaliacao() {
            return observacao_avaliacao;
        }

        public void setObservacao_avaliacao(String observacao_avaliacao) {
            this.observacao_avaliacao = observacao_avaliacao;
        }

        public String getData_hora_avaliacao() {
            return data_hora_avaliacao;
        }

        public void setData_hora_avaliacao(String data_hora_avaliacao) {
            this.data_hora_avaliacao = data_hora_avaliacao;
        }

        public Taxista getTaxista() {
            return taxista;
        }

        public void setTaxista(Taxista taxista) {
            this.taxista = taxista;
        }
    }

    /**
     * Also an inner class bound to the outer instance; avaliacao_media and status_taxi stay
     * strings, and relacionamentoCliente is null until set.
     */
    public class Taxista implements Serializable {
        private static final long serialVersionUID = 6128656599359761781L;

        private String id;
        private String avaliacao_media;
        private String nome;
        private RelacionamentoCliente relacionamentoCliente;
        private String status_taxi;

        public RelacionamentoCliente getRelacionamentoCliente() {
            return relacionamentoCliente;
        }

        public void setRelacionamentoCliente(RelacionamentoCliente relacionamentoCliente) {
            this.relacionamentoCliente = relacionamentoCliente;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvaliacao_media() {
            return avaliacao_media;
        }

        public void setAvaliacao_media(String avaliacao_media) {
            this.avaliacao_media = avaliacao_media;
        }

        public String getNome() {
            return nome;
        }

        public void setNome(String nome) {
            this.nome = nome;
        }

        public String getStatus_taxi() {
            return status_taxi;
        }

        public void setStatus_taxi(String status_taxi) {
            this.status_taxi = status_taxi;
        }
    }

    /**
     * Inner class holding the relation id and tipo_relacionamento as plain strings, with no checks
     * on their values.
     */
    public class RelacionamentoCliente implements Serializable {
        private static final long serialVersionUID = 1048020155278450009L;
        private String id;
        private String tipo_relacionamento;

        public String getTipo_relacionamento() {
            return tipo_relacionamento;
        }

        public void setTipo_relacionamento(String tipo_relacionamento) {
            this.tipo_relacionamento = tipo_relacionamento;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
