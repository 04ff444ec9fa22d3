#!/usr/bin/env bash
# Installs what the build and the tests need: Debian's aapt2 (package aapt) and the framework resources it links
# against, and the npm packages of the calling server replacement.
set -euo pipefail
if ! command -v aapt2 >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq
  apt-get install -y -qq aapt android-framework-res >/dev/null
fi
# The calling server replacement (stubs/phone) runs on Node.js with socket.io from the npm registry.
npm ci --prefix stubs/phone --no-audit --no-fund --silent
