package server;

/** The paths of issue #8's screens. */
class MineApi {

    static void register(StubServer server) {
    }
}
