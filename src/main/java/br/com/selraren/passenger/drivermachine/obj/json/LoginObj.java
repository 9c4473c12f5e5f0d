/*
 * Combines a login request and its reply in one object. login, senha and user_id are transient and
 * stay in memory. fb_access_token, versao, versao_so, operadora and modelo are ordinary fields
 * that are written on serialization. response holds the LoginJson reply. Funcionario and Bandeira
 * are non-static inner classes that LoginJson uses as field types.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

import br.com.selraren.passenger.drivermachine.obj.DefaultObj;

public class LoginObj extends DefaultObj {
    private static final long serialVersionUID = -3519027222594660794L;

    /**
     * Transient, so Java serialization never writes these three values; a copy restored from
     * serialized form has them null until set again.
     */
    private transient String user_id;
    private transient String login;
    private transient String senha;
    private String fb_access_token;
    /**
     * versao and modelo are typed Object: setVersao takes any value while setModelo accepts only a
     * String, and both getters return Object, so callers must cast.
     */
    private Object versao;
    private String versao_so;
    private String operadora;
    private Object modelo;

    private LoginJson response;

    public Object getVersao() {
        return versao;
    }

    public void setVersao(Object versao) {
        this.versao = versao;
    }

    /**
     * Two getters read fb_access_token: this one is typed String, and getFb_access_token below is
     * typed Object. Both return the same reference.
     */
    public String getFbAccessToken() {
        return fb_access_token;
    }

    public Object getFb_access_token() {
        return fb_access_token;
    }

    public void setFb_access_token(String fb_access_token) {
        this.fb_access_token = fb_access_token;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public void setVersao_so(String versao_so) {
        this.versao_so = versao_so;
    }

    public String getVersao_so() {
        return versao_so;
    }

    public void setOperadora(String operadora) {
        this.operadora = operadora;
    }

    public String getOperadora() {
        return operadora;
    }


    public Object getModelo() {
        return modelo;
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public LoginJson getResponse() {
        return response;
    }

    public void setResponse(LoginJson response) {
        this.response = response;
    }

    /**
     * Inner class tied to a LoginObj instance. aceita_ticket and aceita_voucher are exposed as
     * getAceitaTicket and getAceitaVoucher, and all values stay strings with no conversion.
     */
    public class Funcionario {
        private String id;
        private String status;
        private String aceita_ticket;
        private String aceita_voucher;
        private String empresa_id;
        private String centro_custo_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAceitaTicket() {
            return aceita_ticket;
        }

        public void setAceitaTicket(String aceita_ticket) {
            this.aceita_ticket = aceita_ticket;
        }

        public String getAceitaVoucher() {
            return aceita_voucher;
        }

        public void setAceitaVoucher(String aceita_voucher) {
            this.aceita_voucher = aceita_voucher;
        }

        public String getEmpresa_id() {
            return empresa_id;
        }

        public void setEmpresa_id(String empresa_id) {
            this.empresa_id = empresa_id;
        }

        public String getCentro_custo_id() {
            return centro_custo_id;
        }

        public void setCentro_custo_id(String centro_custo_id) {
            this.centro_custo_id = centro_custo_id;
        }
    }

    /**
     * Inner class holding the single string agregadora.
     */
    public class Bandeira {
        private String agregadora;

        public String getAgregadora() {
            return agregadora;
        }

        public void setAgregadora(String agregadora) {
            this.agregadora = agregadora;
        }
    }
}
