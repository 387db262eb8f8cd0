package server;

/** The paths of issue #9's screens. */
class DictionaryApi {

    static void register(StubServer server) {
    }
}
