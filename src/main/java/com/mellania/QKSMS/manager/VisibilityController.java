/*
 * Declares show, hide and dismiss commands plus an Observable of visibility changes.
 */
package com.mellania.QKSMS.manager;

import io.reactivex.Observable;

public interface VisibilityController {
    void show();

    void hide();

    void dismiss();

    Observable<Boolean> visibilityChanges();
}
