// Stand-in for the host framework's configuration (com.cs.master): portrait unless a caller sets it.
package com.cs.master.api;

public class CSMasterConfig {
    private boolean landscape;

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }
}
