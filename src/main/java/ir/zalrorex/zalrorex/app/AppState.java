/*
 * Holds one process-wide AppState reached through getInstance. It carries a Consultant, a
 * DataStore and a separately replaceable current Consultant that screens share.
 */
package ir.zalrorex.zalrorex.app;

import ir.zalrorex.zalrorex.model.Consultant;
import ir.zalrorex.zalrorex.model.DataStore;

public class AppState {

    private static AppState instance;
    public Consultant data = new Consultant();
    public DataStore store = new DataStore();
    public int instanceIndex;
    protected Consultant current = new Consultant();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public void setCurrent(Consultant current) {
        this.current = current;

    }

    public Consultant getCurrent() {
        return current;
    }

}
