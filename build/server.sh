#!/usr/bin/env bash
# Starts the stand-in backend (stubs/backend) alone, in the foreground: build/server.sh [PORT]
# PORT defaults to 8080; 0 picks a free one. The app reaches it when started with
# -Dpelviria.server=http://127.0.0.1:PORT (the base URL setting, com.pelviria.domain.networking.ServerUrl).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B compile
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/server-classpath.txt -Dmdep.includeScope=runtime
exec java -cp "target/classes:$(cat target/server-classpath.txt)" backend.StandInServer "${1:-8080}"
