set -e
mvn -q test-compile dependency:copy-dependencies
d=target/dependency
cp -r src/main/res target/
awk '/class /{t=$5}/=0x/{split($4,a,/[=;]/);print "<public type=\""t"\" name=\""a[1]"\" id=\""a[2]"\"/>";if(t=="id")print "<item type=\"id\" name=\""a[1]"\"/>"}' src/main/java/com/sellerex/books2146/R.java | (echo '<resources>';cat;echo '</resources>') > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $d/android-all-*.jar -F target/res.apk
unzip -p $d/monitor-*.aar classes.jar | (cd target/test-classes && jar x)
mvn test
