package br.com.selraren.passenger.drivermachine.obj.GCM;

import java.io.Serializable;

/**
 * A notification as NotificationController stores it: its id, the message id and the data text.
 */
public class PayloadObj implements Serializable {
    private static final long serialVersionUID = -4188251640326957721L;

    private String idNotificacao;
    private String idMsg;
    private String data;

    public PayloadObj(String idNotificacao, String idMsg, String data) {
        this.idNotificacao = idNotificacao;
        this.idMsg = idMsg;
        this.data = data;
    }

    public String getIdNotificacao() {
        return idNotificacao;
    }

    public String getIdMsg() {
        return idMsg;
    }

    public String getData() {
        return data;
    }
}
