package app.monetization;

import a4.x_2;

public final class NoOpVideoListener extends x_2 {
    @Override
    public final void onVideoEnd() {
    }
}
