// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx, which no registry serves):
// the receiver of the Firebase KTX extensions.
package com.google.firebase.ktx

object Firebase
