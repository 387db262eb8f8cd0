package server;

/** The paths of issue #4's screens. */
class HomeApi {

    static void register(StubServer server) {
    }
}
