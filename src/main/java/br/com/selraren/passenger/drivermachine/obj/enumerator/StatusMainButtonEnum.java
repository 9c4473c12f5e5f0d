/*
 * Describes each state of the main action button and maps it to a text resource, an icon, a text
 * color and a ripple background. Each getter switches on the constant's number, 1 to 11. getText
 * and getDrawable ask Util whether the app runs as a motorcycle or executive service so they can
 * pick a variant. getTextColor and getRippleDrawable fall back to theme attributes for the states
 * they do not list.
 */
package br.com.selraren.passenger.drivermachine.obj.enumerator;

import android.content.Context;

import androidx.annotation.NonNull;

import br.com.selraren.passenger.drivermachine.R;
import br.com.selraren.passenger.drivermachine.util.Util;

public enum StatusMainButtonEnum {

    CHAMAR(1), CANCELAR(2), CONCLUIR(3), ENTRAR(4), INFO(5), MAPA(6), CONFIRMAR(7), CORRIDA(8), AVALIAR(9), AVANCAR(10), CALCULAR(11);


    /**
     * The numeric key every switch below reads. A new constant needs a case in getText and
     * getDrawable, or both return 0 for it.
     */
    private int status;

    StatusMainButtonEnum(int status) {
        this.status = status;
    }

    //getter
    public int getText(@NonNull Context context) {

        // Stays 0 when status has no matching case; 0 is not a valid resource ID.
        int resText = 0;
        switch (status) {
            case 1:
                resText = R.string.mainbuttonChamar;
                break;
            case 2:
                resText = R.string.mainbuttonCancelar;
                break;
            case 3:
                resText = R.string.mainbuttonConcluir;
                break;
            case 4:

                // ENTRAR (4): the motorcycle check runs before the executive one, so if both were
                // true the motorcycle text would win.
                if (Util.isMotoTaxi(context))
                    resText = R.string.mainbuttonEntrarMoto;
                else if (Util.isTaxiExecutivo(context))
                    resText = R.string.mainbuttonEntrarCarro;
                else
                    resText = R.string.mainbuttonEntrar;

                break;
            case 5:
                resText = R.string.mainbuttonInfo;
                break;
            case 6:
                resText = R.string.mainbuttonMapa;
                break;
            case 7:
                resText = R.string.mainbuttonConfirmar;
                break;
            case 8:
                resText = R.string.mainbuttonCorrida;
                break;
            case 9:
                resText = R.string.mainbuttonAvaliar;
                break;
            case 10:
                resText = R.string.mainbuttonAvancar;
                break;
            case 11:
                resText = R.string.mainbuttonCalcular;
                break;
        }

        return resText;
    }

    public int getDrawable(@NonNull Context context) {

        // Stays 0 for any number without a case, as in getText.
        int drawable = 0;
        switch (status) {
            case 1:
                drawable = R.drawable.ic_main_arrow;
                break;
            case 2:
                drawable = R.drawable.ic_button_cancel;
                break;
            case 3:
                drawable = R.drawable.tabbarconcluirxml;
                break;
            case 4:
                // ENTRAR (4) and CONFIRMAR (7) share the confirm icon. INFO (5) and AVALIAR (9)
                // share the details icon, and CHAMAR (1) and AVANCAR (10) share the arrow.
                drawable = R.drawable.ic_button_confirm;
                break;
            case 5:
                drawable = R.drawable.ic_button_details;
                break;
            case 6:
                drawable = R.drawable.tabbarmapaxml;
                break;
            case 7:
                drawable = R.drawable.ic_button_confirm;
                break;
            case 8:

                // CORRIDA (8) picks its icon by vehicle kind, with the same order as the ENTRAR
                // text: motorcycle first, then executive, then the default.
                if (Util.isMotoTaxi(context))
                    drawable = R.drawable.tabbarmotochamarxml;
                else if (Util.isTaxiExecutivo(context))
                    drawable = R.drawable.tabbarcarrochamarxml;
                else
                    drawable = R.drawable.tabbarchamarxml;

                break;
            case 9:
                drawable = R.drawable.ic_button_details;
                break;
            case 10:
                drawable = R.drawable.ic_main_arrow;
                break;
            case 11:
                drawable = R.drawable.tabbarcalcxml;
                break;
        }


        return drawable;
    }

    /**
     * Retorna a cor do texto do botao
     */
    public int getTextColor(@NonNull Context context) {

        // Only CANCELAR (2), ENTRAR (4) and INFO (5) get fixed color resources. Every other state
        // takes the theme's themeColorAccent attribute, resolved through Util.
        int textColor = 0;
        switch (status) {
            case 2:
                textColor = R.color.color_btn_red;
                break;
            case 4:
                textColor = R.color.color_btn_green;
                break;
            case 5:
                textColor = R.color.color_info;
                break;
            default:
                // Resolved on each call from the context's theme, so the result follows whichever
                // theme that context uses.
                textColor = Util.getAttributeColor(context, R.attr.themeColorAccent);
                break;
        }


        return textColor;
    }

    /**
     * Retorna o drawable que implementa o efeito ripple do botao.
     * <p>
     * Somente os botões que possuem efeitos especiais, retornam o seu ripple. Todos
     * os outros exibirão o padrão
     */
    public int getRippleDrawable(@NonNull Context context) {

        // The three special cases are the same three states that getTextColor colors explicitly.
        int rippleDrawable = 0;
        switch (status) {
            case 5:// info
                rippleDrawable = R.drawable.ripple_main_button_details;
                break;

            case 2:// cancelar
                rippleDrawable = R.drawable.ripple_main_button_cancel;
                break;

            case 4:// entrou
                rippleDrawable = R.drawable.ripple_main_button_confirm;
                break;

            default:// para os demais, retornar o ripple padrao
                rippleDrawable = Util.getAttributeDrawable(context, R.attr.rippleMainButtonBackground);
                break;

        }


        return rippleDrawable;
    }
}
