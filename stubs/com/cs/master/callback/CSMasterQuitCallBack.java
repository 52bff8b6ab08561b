// Stand-in for the host framework's quit callback (com.cs.master).
package com.cs.master.callback;

public interface CSMasterQuitCallBack {
    void quit();

    void cancel();
}
