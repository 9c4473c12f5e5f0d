package br.com.selraren.passenger.drivermachine.obj;

import java.io.Serializable;
import java.util.Date;

/**
 * Logica responsavel por gravar dados de envio de tonken para o servidor, pois pode ser que o mesmo não esteja ok
 * sendo necessario tentar normalmente, ou o google do modelo q ele foi modificado...
 */
public class RegistroServidorObj implements Serializable {

    /**
     * Changing this value prevents reading instances serialized with the current value.
     */
    private static final long serialVersionUID = 5364439555481864375L;

    // se ja fez o registro dos push no servidor do google
    private boolean GCMRegistroServidorOk;

    // id do registro dos push no servidor do google
    private String registrationID;

    // se fez o registro no servidor certo
    private boolean registroServidorOk;

    // ultima vez q tentou
    private Date ultimaTentativa;

    public boolean isGCMRegistroServidorOk() {
        return GCMRegistroServidorOk;
    }

    public void setGCMRegistroServidorOk(boolean gCMRegistroServidorOk) {
        GCMRegistroServidorOk = gCMRegistroServidorOk;
    }

    public boolean isRegistroServidorOk() {
        return registroServidorOk;
    }

    public void setRegistroServidorOk(boolean registroServidorOk) {
        this.registroServidorOk = registroServidorOk;
    }

    public Date getUltimaTentativa() {
        return ultimaTentativa;
    }

    public void setUltimaTentativa(Date ultimaTentativa) {
        this.ultimaTentativa = ultimaTentativa;
    }

    public String getRegistrationID() {
        return registrationID;
    }

    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }
}
