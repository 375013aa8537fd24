package app.sort4

typealias h_2 = app.interactor.n_2
