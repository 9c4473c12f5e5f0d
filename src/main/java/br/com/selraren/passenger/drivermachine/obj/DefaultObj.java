/*
 * Serializable base for server responses, carrying a success flag, plain error messages and
 * structured validation errors.
 */
package br.com.selraren.passenger.drivermachine.obj;

import br.com.selraren.passenger.drivermachine.obj.json.ValidationErrors;

import java.io.Serializable;

/**
 * Classe basica, todas as chamadas no servidor, utiliz elas
 */
public class DefaultObj implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 3951621082754628110L;
    // se foi ok a chamada
    private boolean success;
    // lista de erros
    private String[] errors;
    private ValidationErrors[] validationErrors;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The getter and setter are spelled erros while the field is errors, so anything binding by
     * accessor name sees erros.
     */
    public String[] getErros() {
        return errors;
    }

    public void setErros(String[] erros) {
        this.errors = erros;
    }

    public ValidationErrors[] getValidationErrors() {
        return validationErrors;
    }

    public void setValidationErrors(ValidationErrors[] validationErrors) {
        this.validationErrors = validationErrors;
    }
}
