/*
 * Payment states for a cancellation (awaiting payment, finished and discarded), each exposed
 * through getData as a one-character code.
 */
package br.com.selraren.passenger.drivermachine.obj.enumerator;

public enum StatusPagamentoCancelamentoEnum {

    AGUARDANDO_PAGAMENTO("D"), FINALIZADO("F"), DESCARTADO("D");

    private String statusCancelamento;

    StatusPagamentoCancelamentoEnum(String statusCancelamento) {
        this.statusCancelamento = statusCancelamento;
    }

    //getter
    public String getData() {
        return statusCancelamento;
    }

}
