/*
 * A serializable bean for one push message, with every value kept as a String and no parsing or
 * checks. MessageController reads the push type, the request id and the unread count to update the
 * stored request, and sends tipoEvento back as the push id when it confirms receipt. The whole
 * object then goes to receivers and to the stored request as the update payload.
 */
package br.com.selraren.passenger.drivermachine.obj.GCM;

import java.io.Serializable;

public class PushPayloadObj implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the class keeps the same
     * fields.
     */
    private static final long serialVersionUID = -5418400895483177023L;
    private String message;
    private String distanceKm;
    private String pushExpirationDate;
    private String id;
    /**
     * Compared with the id of the stored request, so a chat push only updates unread counts for
     * the ride it belongs to.
     */
    private String solicitacaoId;
    private String dateTime;
    /**
     * Sent back to the server as the push id by MessageController.notificationFcmPing, so it must
     * be set on payloads that are confirmed.
     */
    private String tipoEvento;
    private String status;
    private String registroCorrida;
    /**
     * Coordinates are held as text; any conversion to numbers is left to the code that reads them.
     */
    private String latitude;
    private String longitude;
    private String ticketStatus;
    private String tipoFinalizacao;
    private String tipoPush;
    private String cid;
    private String ultimoSequencial;
    /**
     * Kept as text and passed unchanged to SolicitacaoSetupObj.setNaoLidas for new-message pushes
     * on the accepted request.
     */
    private String mensagemNaoLidas;

    public String getMessage() {
        return message;
    }

    public void setMessage( String message ) {
        this.message = message;
    }

    public String getDistanceKm() {
        return distanceKm;
    }

    public void setDistanceKm( String distanceKm ) {
        this.distanceKm = distanceKm;
    }

    public String getPushExpirationDate() {
        return pushExpirationDate;
    }

    public void setPushExpirationDate( String pushExpirationDate ) {
        this.pushExpirationDate = pushExpirationDate;
    }

    public String getId() {
        return id;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public String getSolicitacaoId() {
        return solicitacaoId;
    }

    public void setSolicitacaoId( String solicitacaoId ) {
        this.solicitacaoId = solicitacaoId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime( String dateTime ) {
        this.dateTime = dateTime;
    }

    public String getTipoEvento() {
        return tipoEvento;
    }

    public void setTipoEvento(String tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRegistroCorrida() {
        return registroCorrida;
    }

    public void setRegistroCorrida(String registroCorrida) {
        this.registroCorrida = registroCorrida;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getTipoFinalizacao() {
        return tipoFinalizacao;
    }

    public void setTipoFinalizacao(String tipoFinalizacao) {
        this.tipoFinalizacao = tipoFinalizacao;
    }

    /**
     * The getter name differs from the field: it returns tipoPush, which is set through
     * setTipoPush. MessageController compares it with PUSH_TYPE_MENSAGEM_NOVA and needs it non-null.
     */
    public String getPushType() {
        return tipoPush;
    }

    public void setTipoPush(String tipoPush) {
        this.tipoPush = tipoPush;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }


    public void setUltimoSequencial(String ultimoSequencial) {
        this.ultimoSequencial = ultimoSequencial;
    }

    public String getUltimoSequencial() {
        return ultimoSequencial;
    }

    public void setMensagemNaoLidas(String mensagemNaoLidas) {
        this.mensagemNaoLidas = mensagemNaoLidas;
    }

    public String getMensagemNaoLidas() {
        return mensagemNaoLidas;
    }
}
