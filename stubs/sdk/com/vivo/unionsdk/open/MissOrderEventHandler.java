// Stand-in for the vivo union SDK (not available here): receives the orders paid but not yet delivered.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orders);
}
