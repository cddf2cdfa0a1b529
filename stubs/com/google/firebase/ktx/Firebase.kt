// Stand-in for the Firebase KTX entry object (stubs/, see README).
package com.google.firebase.ktx

object Firebase
