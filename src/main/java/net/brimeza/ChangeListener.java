/*
 * Callback that receives each new ApiResult state.
 */
package net.brimeza;

import results.ApiResult;

public interface ChangeListener {
    void onStateChanged(ApiResult state);
}
