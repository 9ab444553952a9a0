package app.http

import okhttp3.internal.tls.CertificateChainCleaner

/** TLS settings of a client: the cleaner that trims a server's chain to a trusted root, if any. */
class TlsContext(val certificateChainCleaner: CertificateChainCleaner?)
