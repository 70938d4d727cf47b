package app.whoo.sdk
