package server;

/** The paths of issue #11's screens. */
class CompositionApi {

    static void register(StubServer server) {
    }
}
