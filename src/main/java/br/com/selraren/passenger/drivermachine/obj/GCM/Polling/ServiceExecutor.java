/*
 * Base class for a polling task. The constructor loads the configuration, request, taxi and client
 * setup objects from the context once. A subclass reads them in execute and reports, in
 * milliseconds, how long to wait before the next poll.
 */
package br.com.selraren.passenger.drivermachine.obj.GCM.Polling;

import android.content.Context;

import br.com.selraren.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.selraren.passenger.drivermachine.obj.shared.TaxiSetupObj;

public abstract class ServiceExecutor {

    protected ConfiguracaoObj confObj;
    protected SolicitacaoSetupObj solObj;
    protected TaxiSetupObj taxiSetupObj;
    protected ClienteSetupObj clienteSetupObj;


    protected Context context;

    /**
     * All four objects are loaded here, before any execute call; subclasses use these fields
     * instead of loading the objects again.
     */
    public ServiceExecutor(Context context) {
        this.context = context;
        this.confObj = ConfiguracaoObj.carregar(context);
        this.solObj = SolicitacaoSetupObj.carregar(context);
        this.taxiSetupObj = TaxiSetupObj.carregar(context);
        this.clienteSetupObj = ClienteSetupObj.carregar(context);
    }

    /**
     * Executa o serviço
     */
    public abstract void execute();

    /**
     * tempo de espera para o proximo polling em ms
     */
    public abstract int getTimeWaitingNextPolling();
}
