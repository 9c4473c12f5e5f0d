/*
 * Describes a category with a name, an id, a fare record and a default marker, which isDefault
 * reads.
 */
package br.com.selraren.passenger.drivermachine.obj.json;

public class CategoriaObj {

    private String nome;
    private String id;
    private TarifaObj tarifaCategoria;
    private Integer padrao;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TarifaObj getTarifaCategoria() {
        return tarifaCategoria;
    }

    public void setTarifaCategoria(TarifaObj tarifaCategoria) {
        this.tarifaCategoria = tarifaCategoria;
    }

    public Integer getPadrao() {
        return padrao;
    }

    public void setPadrao(Integer padrao) {
        this.padrao = padrao;
    }

    /**
     * True only when padrao is 1; null, 0 or any other number gives false.
     */
    public boolean isDefault() {
        return padrao != null && padrao.equals(1);
    }

    /**
     * Private to CategoriaObj, holding fare values as nullable Floats with no getters of its own.
     */
    private class TarifaObj {
        String nome;
        Float valor_bandeirada;
        Float valor_hora_parada;
        Float valor_km;
        Float valor_minimo;
        Float valor_minuto;
    }
}
